// Stand-in for the cocos2d-android engine, which no registry serves: no rendering, only what the game calls.
package org.cocos2d.nodes;

import java.util.List;

public class CCAnimation {
	public final String name;
	public final List<CCSpriteFrame> frames;

	private CCAnimation(String name, List<CCSpriteFrame> frames) {
		this.name = name;
		this.frames = frames;
	}

	public static CCAnimation animation(String name, List<CCSpriteFrame> frames) {
		return new CCAnimation(name, frames);
	}
}
