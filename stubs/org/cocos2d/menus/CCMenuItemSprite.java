// Stand-in for the cocos2d-android engine, which no registry serves: no rendering, only what the game calls.
package org.cocos2d.menus;

import org.cocos2d.nodes.CCNode;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.types.CGPoint;

public class CCMenuItemSprite extends CCNode {
	private final Object target;
	private final String selector;

	private CCMenuItemSprite(CCSprite normal, Object target, String selector) {
		this.target = target;
		this.selector = selector;
		contentSize = normal.getContentSize();
		setAnchorPoint(CGPoint.make(0.5f, 0.5f));
	}

	public static CCMenuItemSprite item(CCSprite normal, CCSprite selected, Object target, String selector) {
		return new CCMenuItemSprite(normal, target, selector);
	}

	/** A tap calls the target's public selector(Object sender). */
	public void activate() {
		call(target, selector, Object.class, this);
	}
}
