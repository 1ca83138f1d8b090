// Stand-in for the cocos2d-android engine, which no registry serves: no rendering, only what the game calls.
package org.cocos2d.particlesystem;

import org.cocos2d.nodes.CCTextureCache;

public class CCParticleFire extends CCQuadParticleSystem {
	protected CCParticleFire(int totalParticles) {
		super(totalParticles);
		duration = -1;
		texture = CCTextureCache.sharedTextureCache().addImage("fire.png");
	}

	public static CCParticleFire node() {
		return new CCParticleFire(250);
	}
}
