// Stand-in for the cocos2d-android engine, which no registry serves: no rendering, only what the game calls.
package org.cocos2d.nodes;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.Scanner;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.cocos2d.types.CGRect;

/**
 * Keeps only each frame's rect, read by regex from a plist in assets/; unlike cocos2d, it loads no
 * texture and ignores frame offsets, source sizes and rotation.
 */
public class CCSpriteFrameCache {
	private static final CCSpriteFrameCache cache = new CCSpriteFrameCache();
	private static final Pattern FRAME = Pattern.compile(
			"<key>([^<]+)</key>\\s*<dict>\\s*<key>frame</key>\\s*<string>\\{\\{(-?\\d+),(-?\\d+)\\},\\{(\\d+),(\\d+)\\}\\}</string>");
	private final Map<String, CCSpriteFrame> frames = new HashMap<String, CCSpriteFrame>();

	public static CCSpriteFrameCache sharedSpriteFrameCache() {
		return cache;
	}

	/** The frames of a sprite-sheet plist in assets/: name to its {{x,y},{w,h}} rect. */
	private static Map<String, CCSpriteFrame> read(String plist) {
		String text;
		try (InputStream in = CCDirector.theApp.getAssets().open(plist); Scanner scanner = new Scanner(in, "UTF-8")) {
			text = scanner.useDelimiter("\\A").next();
		} catch (IOException e) {
			throw new IllegalArgumentException("no sprite sheet " + plist, e);
		}
		Map<String, CCSpriteFrame> read = new HashMap<String, CCSpriteFrame>();
		for (Matcher m = FRAME.matcher(text); m.find();)
			read.put(m.group(1), new CCSpriteFrame(CGRect.make(Float.parseFloat(m.group(2)), Float.parseFloat(m.group(3)),
					Float.parseFloat(m.group(4)), Float.parseFloat(m.group(5)))));
		return read;
	}

	public void addSpriteFrames(String plist) {
		frames.putAll(read(plist));
	}

	public void removeSpriteFramesFromFile(String plist) {
		frames.keySet().removeAll(read(plist).keySet());
	}

	public static CCSpriteFrame spriteFrameByName(String name) {
		return cache.frames.get(name);
	}
}
