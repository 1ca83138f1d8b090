/*
 * The title layer, which either shows a splash image for three seconds or goes straight to the
 * main screen. The main screen counts visits in the manager to show an ad popup every fourth time,
 * then lays out the caption, a gallery and a play button. Pressing play clears the running scene
 * and puts a game layer into it.
 */
package com.evberio.spaceblast.scene;

import android.util.Log;

import com.evberio.spaceblast.manage.SBManager;
import com.evberio.spaceblast.manage.SSGallery;
import com.revmob.RevMobDevs;

import org.cocos2d.layers.CCLayer;
import org.cocos2d.layers.CCScene;
import org.cocos2d.menus.CCMenu;
import org.cocos2d.menus.CCMenuItemSprite;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.CGSize;

public class SBTitle extends CCLayer {
	/**
	 * The scene factory always passes true, so this path always begins with the splash.
	 */
	public static CCScene scene(){
		CCScene scene = CCScene.node();
		SBTitle layer = new SBTitle(true);
		scene.addChild(layer);
		return scene;
	}	
	
	public SBTitle(boolean showSplash){
		if (showSplash){
			// Show splash screen..
			CGSize szScreen = CCDirector.sharedDirector().winSize();
			CCSprite spCaption = CCSprite.sprite("Default.png"); 
			spCaption.setPosition(CGPoint.ccp(szScreen.getWidth() / 2, szScreen.getHeight() / 2));
			
			SBManager.shareInstance().scaleTo(spCaption, 1.0f);
			addChild(spCaption);
			
			// The splash stays until this timer fires once, three seconds later.
			schedule("callMainScreenLayer", 3.0f);
		}else{
			addMainScreenLayer();
		}
		
	}
	
	public void callMainScreenLayer(float time){
		// Unscheduling makes the timer fire only once, and removing the children clears the splash
		// before the menu is built.
		unschedule("callMainScreenLayer");
		removeAllChildren(true);
		addMainScreenLayer();
	}

	public void addMainScreenLayer(){
		// A counter at 1 rises to 4 over three calls; on the fourth it resets to 1 and the popup
		// shows.
		if (SBManager.shareInstance().getAdsCounter() > 3){			
			SBManager.shareInstance().setAdsCounter(1);
			
			RevMobDevs.showPopup(CCDirector.sharedDirector().getActivity(), "YOUR_REVMOB_APP_ID");
		} else {
			SBManager.shareInstance().setAdsCounter(SBManager.shareInstance().getAdsCounter() + 1);
		}
		Log.e("Counter: ", "" + SBManager.shareInstance().getAdsCounter());
		
		CGSize szScreen = CCDirector.sharedDirector().winSize();
			
		CCMenuItemSprite miUpdate = CCMenuItemSprite.item(CCSprite.sprite("upgrade_normal.png"), CCSprite.sprite("upgrade_press.png"), this, "btnUpdate");
		SBManager.shareInstance().scaleTo(miUpdate);
		
		// Show caption..
		CCSprite spCaption = CCSprite.sprite("caption.png"); 
		spCaption.setPosition(CGPoint.ccp(szScreen.getWidth() / 2, szScreen.height / 2 + SBManager.shareInstance().valueTo(120)));
		SBManager.shareInstance().scaleTo(spCaption);
		addChild(spCaption);
		
		// Zero is stored in the manager each time the main screen is built.
		SBManager.shareInstance().setPurcharged(0);
		
		SSGallery sg = new SSGallery();
		sg.setPosition(CGPoint.ccp(szScreen.getWidth() / 2, szScreen.getHeight() / 4 + SBManager.shareInstance().valueTo(60)));
		addChild(sg);
		
		CCMenuItemSprite miPlay = CCMenuItemSprite.item(CCSprite.sprite("singlep_normal.png"), CCSprite.sprite("singlep_press.png"), this, "btnPlay");
		SBManager.shareInstance().scaleTo(miPlay);
		
		CCMenu mnPlay = CCMenu.menu(miPlay);
		mnPlay.setPosition(CGPoint.ccp(szScreen.getWidth() / 2, SBManager.shareInstance().valueTo(150)));
		addChild(mnPlay);
		
	}
	
	public void btnUpdate(Object sender){
		
	}
	
	public void btnInfo(Object sender){
		
	}
	
	public void btnPlay(Object sender){
		// play..
		CCDirector.sharedDirector().getRunningScene().removeAllChildren(true);
		CCDirector.sharedDirector().getRunningScene().addChild(new SSGame());
	}
}
