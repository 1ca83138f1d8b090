/*
 * Scene holding one new SSGame layer, the same layout SSGame.scene builds.
 */
package com.evberio.spaceblast.scene;

import org.cocos2d.layers.CCScene;

public class SSPlay extends CCScene 
{
	public SSPlay()
	{
		SSGame layer = new SSGame();
		addChild(layer);		
	}
}
