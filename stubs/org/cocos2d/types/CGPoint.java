// Stand-in for the cocos2d-android engine, which no registry serves: no rendering, only what the game calls.
package org.cocos2d.types;

public class CGPoint {
	public float x, y;

	public static CGPoint make(float x, float y) {
		CGPoint p = new CGPoint();
		p.x = x;
		p.y = y;
		return p;
	}

	public static CGPoint ccp(float x, float y) {
		return make(x, y);
	}

	public static CGPoint ccpAdd(CGPoint a, CGPoint b) {
		return make(a.x + b.x, a.y + b.y);
	}

	public static CGPoint ccpSub(CGPoint a, CGPoint b) {
		return make(a.x - b.x, a.y - b.y);
	}

	public static CGPoint ccpMult(CGPoint a, float s) {
		return make(a.x * s, a.y * s);
	}
}
