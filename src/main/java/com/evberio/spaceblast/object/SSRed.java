/*
 * A player ship sprite scaled to the screen, with a light particle child set beside it.
 */
package com.evberio.spaceblast.object;

import com.evberio.spaceblast.manage.SBManager;

import org.cocos2d.nodes.CCSprite;
import org.cocos2d.particlesystem.CCParticleLight;
import org.cocos2d.types.CGPoint;

public class SSRed extends CCSprite {
	
	private CCParticleLight light;
	public static SSRed redShip(){
		return new SSRed();
	}

	private SSRed() {
		super("ship1.png");
		setScaleX(SBManager.shareInstance().scaleToX());
		setScaleY(SBManager.shareInstance().scaleToY());
		
		setLight((CCParticleLight) CCParticleLight.node());
		// The x offset is half of width plus scaled width; with width 40 and scaleX 1.5 it is (40
		// + 60) / 2 = 50.
		light.setPosition(CGPoint.ccp((this.getContentSize().getWidth() + this.getContentSize().getWidth() * this.getScaleX()) / 2.0f, 0.0f));
		// The light is scaled against a 320 by 480 base, so a 640-wide screen gives an x scale of
		// 2.0.
		light.setScaleX(SBManager.screenSize().x * 1.0f / 320.0f);
		light.setScaleY(SBManager.screenSize().y * 1.0f / 480.0f);
		
		addChild(light);
	}

	public CCParticleLight getLight() {
		return light;
	}

	public void setLight(CCParticleLight light) {
		this.light = light;
	}

	

}
