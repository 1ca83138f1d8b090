/*
 * Holds one shared instance with the chosen ship level, score and ads counter. It converts layout
 * values designed for a 320x480 screen to the current display, and records ship purchases as
 * booleans in the "UserDefaults" preferences.
 */
package com.evberio.spaceblast.manage;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.Display;

import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCNode;
import org.cocos2d.types.CGPoint;

public class SBManager {
	private static SBManager manager=null;
	private static final boolean IS_IPAD=false;
	
	/////////generating data///////
	private float fScore;
	
	private int    lv;

	public int getLv() {
		return lv;
	}
	public void setLv(int lv) {
		this.lv = lv;
	}
	public float getfScore() {
		return fScore;
	}
	public void setfScore(float fScore) {
		this.fScore = fScore;
	}
	
	/**
	 * Created lazily on the first call and reused after that.
	 */
	public static SBManager shareInstance(){
		if(manager==null){
			manager=new SBManager(); 
		}
		return manager;
	}
	/**
	 * Halves pt in place, so the caller's point changes, then scales it by the display size:
	 * (320,480) on a 720x1280 display becomes (160,240), then (360,640).
	 */
	public CGPoint posTo(CGPoint pt){
		pt.x*=0.5f;
		pt.y*=0.5f;
		return IS_IPAD?pt:CGPoint.make(pt.x*screenSize().x/320,pt.y*screenSize().y/480);
	}
	
	public float valueTo(float v){
		// With IS_IPAD false this is 0.4*v*width/320, e.g. 300 on a 720-wide display gives 270.
		return IS_IPAD?0.4f*v:v*0.4f*screenSize().x/320;
	}
	
	public float valueToY(float v){
		return IS_IPAD?0.4f*v:v*0.4f*screenSize().y/480;
	}
	
	public void scaleTo(CCNode node){		
		 if(IS_IPAD){
			 node.setScale(0.47f);
		 } else {
			 node.setScaleX(screenSize().x*0.47f/320);
			 node.setScaleY(screenSize().y*0.47f/480);
		 }
	}
	
	public void scaleTo(CCNode node, float value){		
		 if(IS_IPAD){
			 node.setScale(value);
		 } else {
			 node.setScaleX(screenSize().x*value/320);
			 node.setScaleY(screenSize().y*value/480);
		 }
	}
	
	public float scaleToX(){
		 return IS_IPAD?0.40f:0.47f*screenSize().x/320;
	}
	
	public float scaleToY(){
		 return IS_IPAD?0.35f:0.418f*screenSize().y/480;
	}
	
	/**
	 * Gives the preference key for each ship number, e.g. 2 gives "buy-ship2". isPurcharged reads
	 * the same key with false as the default, so an unbought ship reads as locked.
	 */
	private static String purchardItem(int x){
		return "buy-ship"+x;
	}
	
	public void setPurcharged(int no){
		SharedPreferences dataStorage=CCDirector.theApp.getSharedPreferences("UserDefaults",Context.MODE_PRIVATE);
		SharedPreferences.Editor editor=dataStorage.edit();
		editor.putBoolean(purchardItem(no),true);
	    editor.commit();
	}

	public boolean isPurcharged(int no){
		SharedPreferences dataStorage=CCDirector.theApp.getSharedPreferences("UserDefaults",Context.MODE_PRIVATE);
		return dataStorage.getBoolean(purchardItem(no), false);
	}

	public String getPlayBG(int no){
		return "bg"+no+".jpg";
	}
	public String getAstroName(String szkey){
		return "astro_"+szkey+".plist";
	}
	
	/**
	 * Read from the director's activity on each call, so every scaling method above queries the
	 * display again.
	 */
	public static CGPoint screenSize(){
		Display display=CCDirector.sharedDirector().getActivity().getWindowManager().getDefaultDisplay();
		return  CGPoint.make(display.getWidth(), display.getHeight());
	}
	private int AdsCounter;
	/**
	 * @return the ads counter
	 */
	public int getAdsCounter() {
		return AdsCounter;
	}
	public void setAdsCounter(int adsCounter) {
		AdsCounter = adsCounter;
	}
}
