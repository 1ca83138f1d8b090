/*
 * A player ship sprite scaled to the screen, with a fire particle child set beside it.
 */
package com.evberio.spaceblast.object;

import com.evberio.spaceblast.manage.SBManager;

import org.cocos2d.nodes.CCSprite;
import org.cocos2d.particlesystem.CCParticleFire;
import org.cocos2d.types.CGPoint;

public class SSGreen extends CCSprite {

	private CCParticleFire fire;	
	public static SSGreen greenShip(){
		return new SSGreen();
	}

	private SSGreen() {
		super("ship2.png");
		setScaleX(SBManager.shareInstance().scaleToX());
		setScaleY(SBManager.shareInstance().scaleToY());
		
		setFire((CCParticleFire) CCParticleFire.node());
		// The x offset is half of width plus scaled width; with width 40 and scaleX 1.5 it is (40
		// + 60) / 2 = 50.
		fire.setPosition(CGPoint.ccp((this.getContentSize().getWidth() + this.getContentSize().getWidth() * this.getScaleX()) / 2.0f, 0.0f));
		// The fire is scaled against a 320 by 480 base, so a 480-tall screen gives a y scale of
		// 1.0.
		fire.setScaleX(SBManager.screenSize().x * 1.0f / 320.0f);
		fire.setScaleY(SBManager.screenSize().y * 1.0f / 480.0f);
		
		addChild(fire);
	}

	public CCParticleFire getFire() {
		return fire;
	}

	public void setFire(CCParticleFire fire) {
		this.fire = fire;
	}


}
