/*
 * Builds a gravity-mode quad particle emitter with a 400-particle default that moves and sizes
 * particles like the light emitter but draws particle.png and ends each particle at a translucent
 * teal whose green and blue channels vary. Construction runs through the int constructor, which
 * tunes the inherited fields once the superclass has created the particle pool.
 */
package org.cocos2d.particlesystem;

import com.evberio.spaceblast.manage.SBManager;

import org.cocos2d.nodes.CCTextureCache;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.ccBlendFunc;

public class CCParticleRibbon extends CCQuadParticleSystem 
{
    public static CCParticleSystem node()
    {
    	return new CCParticleRibbon();
    }
    public static CCParticleRibbon node(int totalParticles)
    {
	    return new CCParticleRibbon(totalParticles);
    }

    protected CCParticleRibbon()
    {
        this(400);
    }
    
    public CCParticleRibbon(int numberOfParticles)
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
    	endColor.r = 0.04f;
    	endColor.g = 0.14f;
    	endColor.b = 0.18f;
    	// End alpha of 0.52 leaves particles about half transparent, and the blue variance below
    	// spreads the final blue by up to 0.38 either side of 0.18.
    	endColor.a = 0.52f;
    	endColorVar.r = 0.0f;
    	endColorVar.g = 0.04f;
    	endColorVar.b = 0.38f;
    	endColorVar.a = 0.0f;
    	
    	texture = CCTextureCache.sharedTextureCache().addImage("particle.png");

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
