// Stand-in for the cocos2d-android engine, which no registry serves: no rendering, only what the game calls.
package org.cocos2d.actions.interval;

import org.cocos2d.actions.base.CCAction;
import org.cocos2d.nodes.CCAnimation;

public class CCAnimate extends CCAction {
	public final float duration;
	public final CCAnimation animation;
	public final boolean restoreOriginalFrame;

	private CCAnimate(float duration, CCAnimation animation, boolean restoreOriginalFrame) {
		this.duration = duration;
		this.animation = animation;
		this.restoreOriginalFrame = restoreOriginalFrame;
	}

	public static CCAnimate action(float duration, CCAnimation animation, boolean restoreOriginalFrame) {
		return new CCAnimate(duration, animation, restoreOriginalFrame);
	}
}
