// Stand-in for the cocos2d-android engine, which no registry serves: no rendering, only what the game calls.
package org.cocos2d.nodes;

import org.cocos2d.types.CGRect;

public class CCSpriteFrame {
	public final CGRect rect;

	CCSpriteFrame(CGRect rect) {
		this.rect = rect;
	}
}
