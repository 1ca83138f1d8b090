// Stand-in for the cocos2d-android engine, which no registry serves: no rendering, only what the game calls.
// A label keeps its text and colour; the font is the device's business, and nothing is drawn.
package org.cocos2d.nodes;

import org.cocos2d.types.CGPoint;
import org.cocos2d.types.ccColor3B;

public class CCLabel extends CCNode {
	private final String text;
	private ccColor3B color;

	private CCLabel(String text) {
		this.text = text;
		setAnchorPoint(CGPoint.make(0.5f, 0.5f));
	}

	public static CCLabel makeLabel(String text, String fontName, float fontSize) {
		return new CCLabel(text);
	}

	public void setColor(ccColor3B color) {
		this.color = color;
	}

	public String getString() {
		return text;
	}
}
