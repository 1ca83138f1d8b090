// Stand-in for the cocos2d-android engine, which no registry serves: no rendering, only what the game calls.
package org.cocos2d.nodes;

import org.cocos2d.types.CGPoint;
import org.cocos2d.types.CGSize;

/** Its content size is the pixel size of its image in assets/, or of its sprite frame. */
public class CCSprite extends CCNode {
	public CCSprite(String file) {
		this(file, false);
	}

	public CCSprite(String name, boolean isFrameName) {
		CGSize size;
		if (isFrameName) {
			CCSpriteFrame frame = CCSpriteFrameCache.spriteFrameByName(name);
			if (frame == null)
				throw new IllegalArgumentException("no sprite frame " + name);
			size = frame.rect.size;
		} else {
			size = CCTextureCache.sharedTextureCache().addImage(name);
		}
		contentSize = CGSize.make(size.width, size.height);
		setAnchorPoint(CGPoint.make(0.5f, 0.5f));
	}

	public static CCSprite sprite(String file) {
		return new CCSprite(file);
	}
}
