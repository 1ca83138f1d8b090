// Stand-in for the cocos2d-android engine, which no registry serves: no rendering, only what the game calls.
package org.cocos2d.types;

public class CGRect {
	public CGPoint origin;
	public CGSize size;

	public static CGRect make(float x, float y, float w, float h) {
		CGRect r = new CGRect();
		r.origin = CGPoint.make(x, y);
		r.size = CGSize.make(w, h);
		return r;
	}

	public boolean containsPoint(CGPoint p) {
		return p.x >= origin.x && p.x <= origin.x + size.width && p.y >= origin.y && p.y <= origin.y + size.height;
	}

	public static boolean intersects(CGRect a, CGRect b) {
		return !(a.origin.x + a.size.width < b.origin.x || b.origin.x + b.size.width < a.origin.x
				|| a.origin.y + a.size.height < b.origin.y || b.origin.y + b.size.height < a.origin.y);
	}
}
