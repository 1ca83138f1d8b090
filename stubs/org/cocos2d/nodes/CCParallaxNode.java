// Stand-in for the cocos2d-android engine, which no registry serves: no rendering, only what the game calls.
package org.cocos2d.nodes;

import java.util.ArrayList;

import org.cocos2d.types.CGPoint;

/** Each frame a child stands, in world terms, at this node's position times its ratio plus its offset. */
public class CCParallaxNode extends CCNode {
	private final ArrayList<CCPointObject> parallaxArray = new ArrayList<CCPointObject>();

	public static CCParallaxNode node() {
		return new CCParallaxNode();
	}

	public void addChild(CCNode child, int z, float ratioX, float ratioY, float offsetX, float offsetY) {
		parallaxArray.add(new CCPointObject(child, ratioX, ratioY, offsetX, offsetY));
		addChild(child, z);
	}

	public ArrayList<CCPointObject> getParallaxArray_() {
		return parallaxArray;
	}

	@Override
	void step(float dt) {
		super.step(dt);
		CGPoint world = convertToWorldSpace(CGPoint.make(0, 0));
		for (CCPointObject point : parallaxArray)
			point.child.setPosition(world.x * (point.ratioX - 1) + point.offsetX, world.y * (point.ratioY - 1) + point.offsetY);
	}

	public static class CCPointObject {
		private final CCNode child;
		private final float ratioX, ratioY;
		private float offsetX, offsetY;

		CCPointObject(CCNode child, float ratioX, float ratioY, float offsetX, float offsetY) {
			this.child = child;
			this.ratioX = ratioX;
			this.ratioY = ratioY;
			this.offsetX = offsetX;
			this.offsetY = offsetY;
		}

		public CCNode getChild() {
			return child;
		}

		public float getOffsetX() {
			return offsetX;
		}

		public float getOffsetY() {
			return offsetY;
		}

		public void setOffset(CGPoint offset) {
			offsetX = offset.x;
			offsetY = offset.y;
		}
	}
}
