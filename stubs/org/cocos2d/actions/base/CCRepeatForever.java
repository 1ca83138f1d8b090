// Stand-in for the cocos2d-android engine, which no registry serves: no rendering, only what the game calls.
package org.cocos2d.actions.base;

public class CCRepeatForever extends CCAction {
	public final CCAction inner;

	private CCRepeatForever(CCAction inner) {
		this.inner = inner;
	}

	public static CCRepeatForever action(CCAction inner) {
		return new CCRepeatForever(inner);
	}
}
