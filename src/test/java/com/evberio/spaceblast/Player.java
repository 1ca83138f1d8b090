package com.evberio.spaceblast;

import static org.robolectric.Shadows.shadowOf;

import android.media.MediaPlayer;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.ViewGroup;

import com.evberio.spaceblast.manage.SBManager;
import com.evberio.spaceblast.scene.SBTitle;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.cocos2d.layers.CCScene;
import org.cocos2d.menus.CCMenuItemSprite;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCNode;
import org.cocos2d.opengl.CCBitmapFontAtlas;
import org.cocos2d.types.CGPoint;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

/** Shared helper of the job tests: starts the game as the launcher does and plays it through the screen. */
public abstract class Player {
	protected final List<MediaPlayer> players = new ArrayList<MediaPlayer>();
	protected ActivityController<SpaceBlastActivity> controller;
	protected SpaceBlastActivity activity;

	@Before
	public void launch() {
		// The host gives the sounds their media info; the test keeps every player made.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(200, 0));
		ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
		// A new process starts with these at zero; the singleton keeps them from test to test.
		SBManager.shareInstance().setLv(0);
		SBManager.shareInstance().setAdsCounter(0);
		controller = Robolectric.buildActivity(SpaceBlastActivity.class).setup();
		activity = controller.get();
	}

	protected static void idle(long millis) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	protected static CCScene scene() {
		return CCDirector.sharedDirector().getRunningScene();
	}

	protected static <T> List<T> find(CCNode root, Class<T> type) {
		List<T> found = new ArrayList<T>();
		if (type.isInstance(root))
			found.add(type.cast(root));
		for (CCNode child : root.getChildren())
			found.addAll(find(child, type));
		return found;
	}

	protected static <T> T first(Class<T> type) {
		List<T> found = find(scene(), type);
		return found.isEmpty() ? null : found.get(0);
	}

	/** The i-th menu item below owner, in drawing order. */
	protected static CCMenuItemSprite item(CCNode owner, int i) {
		return find(owner, CCMenuItemSprite.class).get(i);
	}

	protected static CGPoint onScreen(CCNode node) {
		return node.getParent().convertToWorldSpace(node.getPosition());
	}

	/** A finger event at a GL point, sent to the content view. */
	protected void touch(int action, CGPoint gl) {
		float y = CCDirector.sharedDirector().winSize().height - gl.y;
		MotionEvent event = MotionEvent.obtain(0, 0, action, gl.x, y, 0);
		((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0).dispatchTouchEvent(event);
		event.recycle();
	}

	/** From the title menu: PLAY, the third item (after the gallery's prev and next). */
	protected void play() {
		tap(item(first(SBTitle.class), 2));
	}

	protected int score() {
		return Integer.parseInt(first(CCBitmapFontAtlas.class).getString());
	}

	protected void tap(CCNode node) {
		touch(MotionEvent.ACTION_DOWN, onScreen(node));
		touch(MotionEvent.ACTION_UP, onScreen(node));
	}
}
