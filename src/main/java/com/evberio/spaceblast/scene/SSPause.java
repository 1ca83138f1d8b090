/*
 * Shows a pause overlay with a blue caption and one resume button at screen center. Pressing
 * resume tells the delegate play should continue, then removes the overlay.
 */
package com.evberio.spaceblast.scene;

import com.evberio.spaceblast.manage.SBManager;

import org.cocos2d.layers.CCLayer;
import org.cocos2d.menus.CCMenu;
import org.cocos2d.menus.CCMenuItemSprite;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCLabel;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.CGSize;
import org.cocos2d.types.ccColor3B;

public class SSPause extends CCLayer
{
	/**
	 * SSGame.btnPause sets this to itself before adding the layer; btnResume needs it.
	 */
	private SSPauseDelegate delegate;
	@Override
	public void onEnter()
	{
		super.onEnter();
		
		CGSize szScreen = CCDirector.sharedDirector().winSize();
		
		//Caption
		CCLabel lbCaption = CCLabel.makeLabel("- PAUSE -", "Helvetica-Bold", SBManager.shareInstance().valueTo(55));
        lbCaption.setPosition(szScreen.getWidth()/2, szScreen.getHeight()/2+SBManager.shareInstance().valueTo(140));
        lbCaption.setColor(ccColor3B.ccBLUE);
        addChild(lbCaption);
		
        //Resume Button
        CCMenuItemSprite miResume = CCMenuItemSprite.item(CCSprite.sprite("resume_normal.png"), CCSprite.sprite("resume_press.png"), this, "btnResume" );
        SBManager.shareInstance().scaleTo(miResume);
        
        CCMenu mnTop = CCMenu.menu(miResume);
		mnTop.setPosition(szScreen.getWidth()/2, szScreen.getHeight()/2);
		addChild(mnTop);
	}
	
	/**
	 * Notifies the delegate first, then detaches this layer and stops its scheduled actions.
	 */
	public void btnResume( Object sender )
	{
		delegate.resumeGame();
		removeFromParentAndCleanup(true);
	}
	
	public void setDelegate(SSPauseDelegate delegate)
	{
		this.delegate = delegate;
	}
}
