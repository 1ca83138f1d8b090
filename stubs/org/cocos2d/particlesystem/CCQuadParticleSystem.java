// Stand-in for the cocos2d-android engine, which no registry serves: no rendering, only what the game calls.
package org.cocos2d.particlesystem;

public class CCQuadParticleSystem extends CCParticleSystem {
	protected CCQuadParticleSystem(int totalParticles) {
		super(totalParticles);
	}
}
