// Stand-in for the cocos2d-android engine, which no registry serves: no rendering, only what the game calls.
// The fields and setters that particle systems set; no particles are simulated.
package org.cocos2d.particlesystem;

import org.cocos2d.nodes.CCNode;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.CGSize;
import org.cocos2d.types.ccBlendFunc;
import org.cocos2d.types.ccColor4F;

public class CCParticleSystem extends CCNode {
	public static final int kCCParticleModeGravity = 0;
	protected int totalParticles, emitterMode;
	protected float duration, angle, angleVar, life, lifeVar, startSize, startSizeVar, endSize, endSizeVar, emissionRate;
	protected float speed, speedVar, radialAccel, radialAccelVar;
	protected CGPoint posVar, gravity;
	protected ccColor4F startColor = new ccColor4F(), startColorVar = new ccColor4F(), endColor = new ccColor4F(),
			endColorVar = new ccColor4F();
	/**
	 * Here a texture is only the image's pixel size, not a cocos2d texture object.
	 */
	protected CGSize texture;
	protected boolean autoRemoveOnFinish_, blendAdditive;
	private ccBlendFunc blendFunc;

	protected CCParticleSystem(int totalParticles) {
		this.totalParticles = totalParticles;
	}

	public void setDuration(float duration) {
		this.duration = duration;
	}

	public void setAutoRemoveOnFinish(boolean autoRemove) {
		autoRemoveOnFinish_ = autoRemove;
	}

	public void setGravity(CGPoint gravity) {
		this.gravity = gravity;
	}

	public void setSpeed(float speed) {
		this.speed = speed;
	}

	public void setSpeedVar(float speedVar) {
		this.speedVar = speedVar;
	}

	public void setRadialAccel(float radialAccel) {
		this.radialAccel = radialAccel;
	}

	public void setRadialAccelVar(float radialAccelVar) {
		this.radialAccelVar = radialAccelVar;
	}

	/**
	 * Gives null until setBlendFunc is called, unlike cocos2d, whose particle systems start with a
	 * default blend function.
	 */
	public ccBlendFunc getBlendFunc() {
		return blendFunc;
	}

	public void setBlendFunc(ccBlendFunc blendFunc) {
		this.blendFunc = blendFunc;
	}
}
