/*
 * Shows a three-ship selector. Prev and next buttons cycle an index through blue, red and green
 * ship sprites stacked at one point, showing only the current ship, with a lock sprite over ships
 * not bought. Stepping to a bought ship stores its index as the shared level and swaps the loaded
 * asteroid frames to match, so the level and the index can differ while a locked ship is shown.
 * onEnter must run before either button, because it builds the list, the lock sprite and the
 * starting index.
 */
package com.evberio.spaceblast.manage;

import android.util.Log;

import com.evberio.spaceblast.object.SSBlue;
import com.evberio.spaceblast.object.SSGreen;
import com.evberio.spaceblast.object.SSRed;

import java.util.ArrayList;

import org.cocos2d.layers.CCLayer;
import org.cocos2d.menus.CCMenu;
import org.cocos2d.menus.CCMenuItemSprite;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.nodes.CCSpriteFrameCache;
import org.cocos2d.types.CGPoint;

public class SSGallery  extends CCLayer{
	/**
	 * Indexed by ship number: 0 blue, 1 red, 2 green, which is also the purchase number checked.
	 */
	private ArrayList<CCSprite> m_arrItems;
	private int                 nIndex;
	private CCSprite            spLock;
	

	/**
	 * Loads the asteroid sheet for the current level and removes the other two: level 0 uses o, 1
	 * uses r and 2 uses y; any other level changes nothing.
	 */
	public void reloadTexture(){
		if(SBManager.shareInstance().getLv()==0){
			CCSpriteFrameCache.sharedSpriteFrameCache().removeSpriteFramesFromFile(SBManager.shareInstance().getAstroName("r"));
			CCSpriteFrameCache.sharedSpriteFrameCache().removeSpriteFramesFromFile(SBManager.shareInstance().getAstroName("y"));
			CCSpriteFrameCache.sharedSpriteFrameCache().addSpriteFrames(SBManager.shareInstance().getAstroName("o"));
		} else if(SBManager.shareInstance().getLv()==1){
			CCSpriteFrameCache.sharedSpriteFrameCache().removeSpriteFramesFromFile(SBManager.shareInstance().getAstroName("o"));
			CCSpriteFrameCache.sharedSpriteFrameCache().removeSpriteFramesFromFile(SBManager.shareInstance().getAstroName("y"));
			CCSpriteFrameCache.sharedSpriteFrameCache().addSpriteFrames(SBManager.shareInstance().getAstroName("r"));
		} else if(SBManager.shareInstance().getLv()==2){
			CCSpriteFrameCache.sharedSpriteFrameCache().removeSpriteFramesFromFile(SBManager.shareInstance().getAstroName("r"));
			CCSpriteFrameCache.sharedSpriteFrameCache().removeSpriteFramesFromFile(SBManager.shareInstance().getAstroName("o"));
			CCSpriteFrameCache.sharedSpriteFrameCache().addSpriteFrames(SBManager.shareInstance().getAstroName("y"));
		}
	}
	@Override
	public void onEnter(){
		super.onEnter();
		// Starts from the stored level, which the buttons use as a list index, so it must lie in 0
		// to 2.
		nIndex=SBManager.shareInstance().getLv();
		this.reloadTexture();
		
		// The last argument names the method invoked on this layer when the item is tapped, so it
		// must match btnPrev and btnNext exactly.
		CCMenuItemSprite miPrev = CCMenuItemSprite.item(CCSprite.sprite("prev_normal.png"),
				                                        CCSprite.sprite("prev_press.png"), this, "btnPrev");
		CCMenuItemSprite miNext = CCMenuItemSprite.item(CCSprite.sprite("next_normal.png"),
				                                        CCSprite.sprite("next_press.png"), this, "btnNext");
		SBManager.shareInstance().scaleTo(miPrev);
		SBManager.shareInstance().scaleTo(miNext);
		
		CCMenu mnTop= CCMenu.menu(miPrev, miNext);
		mnTop.alignItemsHorizontally(SBManager.shareInstance().valueTo(300));
		mnTop.setPosition(CGPoint.ccp(0f, 0f));
		this.addChild(mnTop);
		
		SSBlue sb=SSBlue.blueShip();
		sb.setPosition(CGPoint.ccp(0f, 0f));
		sb.setVisible(false);
		
		SSRed sr=SSRed.redShip();
		sr.setPosition(CGPoint.ccp(0f, 0f));
		sr.setVisible(false);
		
		SSGreen sg=SSGreen.greenShip();
		sg.setPosition(CGPoint.ccp(0f, 0f));
		sg.setVisible(false);
		
		if(nIndex==0){
			sb.setVisible(true);
		} else if(nIndex==1){
			sr.setVisible(true);
		} else if(nIndex==2){
			sg.setVisible(true);
		}
		
		m_arrItems=new ArrayList<CCSprite>(3);
		
		m_arrItems.add(sb);
		m_arrItems.add(sr);
		m_arrItems.add(sg);
		
		this.addChild(sb);
		this.addChild(sr);
		this.addChild(sg);
		
		// Created hidden; the buttons replace it on each press.
		spLock=CCSprite.sprite("locked_hi.png");
		spLock.setPosition(CGPoint.ccp(0f, 0f));
		SBManager.shareInstance().scaleTo(spLock);
		spLock.setVisible(false);
		this.addChild(spLock);
	}
	
	public ArrayList<CCSprite> getM_arrItems() {
		return m_arrItems;
	}
	public void setM_arrItems(ArrayList<CCSprite> m_arrItems) {
		this.m_arrItems = m_arrItems;
	}
	
	public void btnPrev(Object sender){
		// The old lock is removed before a new one is made, so only one lock sprite is ever a
		// child.
		this.removeChild(spLock, true);
		CCSprite spOld=m_arrItems.get(nIndex);
		spOld.setVisible(false);
		
		nIndex--;
		// Wraps below zero to the last item, so from 0 the index goes to 2.
		if(nIndex<0){
			nIndex=m_arrItems.size()-1;
		}
		// The green ship, index 2, uses a different lock image.
		if(nIndex==2){
			spLock=CCSprite.sprite("locked_hi_copy.png");
		} else {
			spLock=CCSprite.sprite("locked_hi.png");
		}
		spLock.setPosition(CGPoint.ccp(0f, 0f));
		SBManager.shareInstance().scaleTo(spLock);
		spLock.setVisible(false);
		this.addChild(spLock);
		
		// A locked ship is shown without changing the stored level; only a bought ship becomes the
		// level and reloads the asteroid frames.
		if(!SBManager.shareInstance().isPurcharged(nIndex)){
			spLock.setVisible(true);
		} else { 
			SBManager.shareInstance().setLv(nIndex);
			spLock.setVisible(false);
			this.reloadTexture();
		}
		
		CCSprite spNew=m_arrItems.get(nIndex);
		spNew.setVisible(true);
	}
	
	public void btnNext(Object sender){
		this.removeChild(spLock, true);
		CCSprite spOld=m_arrItems.get(nIndex);
		spOld.setVisible(false);
		
		nIndex++;
		// Wraps past the last item back to 0, so from 2 the index goes to 0; the rest mirrors
		// btnPrev.
		if(nIndex>m_arrItems.size()-1){
			nIndex=0;
		}
		
		if(nIndex==2){
			spLock=CCSprite.sprite("locked_hi_copy.png");
		} else 	{
			spLock=CCSprite.sprite("locked_hi.png");
		}
		
		Log.e("Index", "here: "+nIndex);
		
		spLock.setPosition(CGPoint.ccp(0f, 0f));
		SBManager.shareInstance().scaleTo(spLock);
		spLock.setVisible(false);
		this.addChild(spLock);
		
		if(!SBManager.shareInstance().isPurcharged(nIndex)){
			spLock.setVisible(true);
		} else { 
			SBManager.shareInstance().setLv(nIndex);
			spLock.setVisible(false);
			this.reloadTexture();
		}
		
		CCSprite spNew=m_arrItems.get(nIndex);
		spNew.setVisible(true);
	}
}
