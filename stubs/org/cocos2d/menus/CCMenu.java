// Stand-in for the cocos2d-android engine, which no registry serves: no rendering, only what the game calls.
package org.cocos2d.menus;

import org.cocos2d.layers.CCLayer;
import org.cocos2d.nodes.CCNode;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.CGRect;

public class CCMenu extends CCLayer {
	public static CCMenu menu(CCMenuItemSprite... items) {
		CCMenu menu = new CCMenu();
		for (CCMenuItemSprite item : items)
			menu.addChild(item);
		return menu;
	}

	/** Lines the items up centred on the menu, each as wide as its scaled content. */
	public void alignItemsHorizontally(float padding) {
		float width = -padding;
		for (CCNode item : getChildren())
			width += item.getContentSize().width * item.getScaleX() + padding;
		float x = -width / 2;
		for (CCNode item : getChildren()) {
			float w = item.getContentSize().width * item.getScaleX();
			item.setPosition(x + w / 2, 0);
			x += w + padding;
		}
	}

	/** The visible item whose box on screen holds the GL point, while the menu and its ancestors are visible. */
	public CCMenuItemSprite itemForTouch(CGPoint p) {
		for (CCNode node = this; node != null; node = node.getParent())
			if (!node.getVisible())
				return null;
		for (CCNode item : getChildren()) {
			CGRect box = item.getBoundingBox();
			CGPoint min = convertToWorldSpace(box.origin);
			CGPoint max = convertToWorldSpace(CGPoint.make(box.origin.x + box.size.width, box.origin.y + box.size.height));
			if (item.getVisible() && CGRect.make(min.x, min.y, max.x - min.x, max.y - min.y).containsPoint(p))
				return (CCMenuItemSprite) item;
		}
		return null;
	}
}
