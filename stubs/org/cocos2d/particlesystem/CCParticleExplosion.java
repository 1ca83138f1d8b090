// Stand-in for the cocos2d-android engine, which no registry serves: no rendering, only what the game calls.
package org.cocos2d.particlesystem;

import org.cocos2d.nodes.CCTextureCache;

public class CCParticleExplosion extends CCQuadParticleSystem {
	protected CCParticleExplosion(int totalParticles) {
		super(totalParticles);
		duration = 0.1f;
		texture = CCTextureCache.sharedTextureCache().addImage("fire.png");
	}

	public static CCParticleExplosion node(int totalParticles) {
		return new CCParticleExplosion(totalParticles);
	}
}
