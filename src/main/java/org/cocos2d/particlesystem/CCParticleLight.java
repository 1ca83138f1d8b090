/*
 * Configures a gravity-mode quad particle emitter that shoots particles at a set speed in a narrow
 * cone, shrinking them from about 35 pixels to nothing while they shift from dark orange to blue
 * with additive blending. Both factories and the default constructor lead to the int constructor,
 * which sets every tuning field after the superclass has allocated the particle pool.
 */
package org.cocos2d.particlesystem;

import com.evberio.spaceblast.manage.SBManager;

import org.cocos2d.nodes.CCTextureCache;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.ccBlendFunc;

public class CCParticleLight extends CCQuadParticleSystem 
{
    /**
     * Default factory, typed as the base class, builds a 150-particle emitter.
     */
    public static CCParticleSystem node()
    {
    	return new CCParticleLight();
    }
    public static CCParticleLight node(int totalParticles)
    {
	    return new CCParticleLight(totalParticles);
    }

    protected CCParticleLight()
    {
        this(150);
    }
    
    public CCParticleLight(int numberOfParticles)
    {
    	super(numberOfParticles);
    	// duration
    	duration = -1.0f;
    	
    	// Gravity Mode
    	emitterMode = kCCParticleModeGravity;
    	
    	// Gravity Mode: gravity
    	setGravity(CGPoint.ccp(0,0));
    	
    	// Gravity Mode: radial
    	setRadialAccel(0);
    	setRadialAccelVar(0);

    	// Gravity Mode: speed of particles
    	setSpeed(248);
    	setSpeedVar(30);		
    	
    	// angle
    	angle = 270;
    	angleVar = 14;
    	
    	// emitter position variance
    	posVar = CGPoint.ccp(7.0f * SBManager.screenSize().x / 320.f, 7.0f * SBManager.screenSize().y / 480.f);
    	
    	// life of particles
    	life = 0.0f;
    	lifeVar = .675f;
    	
    	// size, in pixels
    	startSize = 35.0f;
    	startSizeVar = 4.0f;
    	endSize = 0.0f;
    	endSizeVar = 0.0f;
    	
    	// emits per second
    	emissionRate = totalParticles/life;
    	
    	// color of particles
    	startColor.r = 0.31f;
    	startColor.g = 0.09f;
    	startColor.b = 0.0f;
    	startColor.a = 1.0f;
    	startColorVar.r = 0.0f;
    	startColorVar.g = 0.0f;
    	startColorVar.b = 0.0f;
    	startColorVar.a = 0.0f;
    	endColor.r = 0.0f;
    	endColor.g = 0.16f;
    	endColor.b = 1.0f;
    	endColor.a = 1.0f;
    	endColorVar.r = 0.0f;
    	endColorVar.g = 0.0f;
    	endColorVar.b = 0.0f;
    	endColorVar.a = 0.0f;
    	
    	// The shared cache loads the image once and hands the same texture to later emitters.
    	texture = CCTextureCache.sharedTextureCache().addImage("fire.png");

    	// additive
    	autoRemoveOnFinish_ = false;
    	blendAdditive = true;
    }

	@Override
	public ccBlendFunc getBlendFunc() {
		return null;
	}

	@Override
	public void setBlendFunc(ccBlendFunc blendFunc) {
	}
}
