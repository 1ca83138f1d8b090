/*
 * A sprite that plays a looping 120-frame rotation picked by a type index, carries a speed for
 * callers to read and set, and tests for overlap with a rectangle. The factory builds it, the
 * constructor starts the animation, and isContains compares a centred box, sized from the
 * manager's value scaling, against the given rectangle.
 */
package com.evberio.spaceblast.object;

import com.evberio.spaceblast.manage.SBManager;

import java.util.ArrayList;

import org.cocos2d.actions.base.CCAction;
import org.cocos2d.actions.base.CCRepeatForever;
import org.cocos2d.actions.interval.CCAnimate;
import org.cocos2d.nodes.CCAnimation;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.nodes.CCSpriteFrame;
import org.cocos2d.nodes.CCSpriteFrameCache;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.CGRect;

public class SSAstro extends CCSprite {

	/**
	 * Frame-name prefixes chosen by the type index, so only 0 to 2 are valid; any other index
	 * throws when the astro is built.
	 */
	private static String []szTypes		= new String[]{"o", "r", "y"};
	
	private final int MAX_ASTRO_FRAME	= 120;
	private final int ASTRO_W			= 62;
	private final int ASTRO_H			= 72;
	
	private float speed;	
	private CCAction rotateAni;
	
	private static String ASTRO_NAME(String x, int y){
		// For example, ASTRO_NAME("r", 7) gives "astro_r0007.png", and frame 0 also serves as the
		// sprite's first image.
		return String.format("astro_%s%04d.png", x, y);
	}
	
	public float getSpeed() {
		return speed;
	}

	public void setSpeed(float speed) {
		this.speed = speed;
	}
	
	public void suspendAnimation(){
	}

	public CCAction getRotateAni() {
		return rotateAni;
	}

	public void setRotateAni(CCAction rotateAni) {
		this.rotateAni = rotateAni;
	}

	private SSAstro(int type, float scale, float initSpeed) {
		super(ASTRO_NAME(szTypes[type], 0), true);
		setScale(scale);
		speed = initSpeed;
		
		ArrayList<CCSpriteFrame> arrFrames = new ArrayList<CCSpriteFrame>();
		// Frames 0 to 119 must already be in the sprite frame cache.
		for (int t = 0; t < MAX_ASTRO_FRAME; t ++){
			CCSpriteFrame sf = CCSpriteFrameCache.spriteFrameByName(ASTRO_NAME(szTypes[type], t));
			arrFrames.add(sf);
		}
		// One full cycle lasts 1.25 seconds, so each of the 120 frames shows for about 0.0104
		// seconds.
		CCAnimate ani = CCAnimate.action(1.25f, CCAnimation.animation("", arrFrames), true);
		rotateAni = CCRepeatForever.action(ani);
		runAction(rotateAni);
	}		
	
	public static SSAstro astroWithType(int type, float sc, float sp){
		return new SSAstro(type, sc, sp);
	}
	
	public boolean isContains(CGRect rt){
		CGPoint selfPos = getPosition();
		
		// The scale is capped at 0.85, so at scale 1.0 the box is 0.85 of the scaled size, while
		// at scale 0.5 it is 0.5 of it.
		float real_w 	= SBManager.shareInstance().valueTo(ASTRO_W) * Math.min(getScale(), 0.85f);
		float real_h 	= SBManager.shareInstance().valueTo(ASTRO_H) * Math.min(getScale(), 0.85f);
		// The box is centred on the position: half a width left of it and half a height below it.
		CGRect astroRect = CGRect.make(selfPos.x - real_w / 2, selfPos.y - real_h / 2, real_w, real_h);
		return CGRect.intersects(astroRect, rt);
	}

}
