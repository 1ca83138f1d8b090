/*
 * A player ship sprite scaled to the screen, with a particle ribbon child set beside it.
 */
package com.evberio.spaceblast.object;

import com.evberio.spaceblast.manage.SBManager;

import org.cocos2d.nodes.CCSprite;
import org.cocos2d.particlesystem.CCParticleRibbon;
import org.cocos2d.types.CGPoint;

public class SSBlue extends CCSprite {
	
	private CCParticleRibbon ribbon;
	public static SSBlue blueShip(){
		return new SSBlue();
	}

	private SSBlue() {
		super("ship0.png");
		setScaleX(SBManager.shareInstance().scaleToX());
		setScaleY(SBManager.shareInstance().scaleToY());
		
		setRibbon((CCParticleRibbon) CCParticleRibbon.node());
		// The x offset is half of width plus scaled width; with width 40 and scaleX 1.5 it is (40
		// + 60) / 2 = 50.
		ribbon.setPosition(CGPoint.ccp((this.getContentSize().getWidth() + this.getContentSize().getWidth() * this.getScaleX()) / 2.0f, 0.0f));
		// The ribbon is scaled against a 320 by 480 base, so a 640-wide screen gives an x scale of
		// 2.0.
		ribbon.setScaleX(SBManager.screenSize().x * 1.0f / 320.0f);
		ribbon.setScaleY(SBManager.screenSize().y * 1.0f / 480.0f);
		
		addChild(ribbon);
	}

	public CCParticleRibbon getRibbon() {
		return ribbon;
	}

	public void setRibbon(CCParticleRibbon ribbon) {
		this.ribbon = ribbon;
	}	

}
