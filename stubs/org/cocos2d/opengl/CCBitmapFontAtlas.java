// Stand-in for the cocos2d-android engine, which no registry serves: no rendering, only what the game calls.
// A bitmap font label keeps its text; its .fnt file must be in assets/.
package org.cocos2d.opengl;

import java.io.IOException;

import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCNode;
import org.cocos2d.types.CGPoint;

public class CCBitmapFontAtlas extends CCNode {
	private String text;

	private CCBitmapFontAtlas(String text) {
		this.text = text;
		setAnchorPoint(CGPoint.make(0.5f, 0.5f));
	}

	public static CCBitmapFontAtlas bitmapFontAtlas(String text, String fntFile) {
		try {
			CCDirector.theApp.getAssets().open(fntFile).close();
		} catch (IOException e) {
			throw new IllegalArgumentException("no bitmap font " + fntFile, e);
		}
		return new CCBitmapFontAtlas(text);
	}

	public void setString(String text) {
		this.text = text;
	}

	public String getString() {
		return text;
	}
}
