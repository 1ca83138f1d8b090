/*
 * Checks start and stop as a launcher and the system drive them: the window setup, the ad request,
 * the splash giving way to the title menu, and pausing, resuming and stopping the activity
 * mid-game. Both tests rely on Player's launch, which builds the activity through setup before
 * each test.
 */
package com.evberio.spaceblast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.ActivityInfo;
import android.media.MediaPlayer;
import android.view.WindowManager;

import com.evberio.spaceblast.manage.SSGallery;
import com.evberio.spaceblast.scene.SBTitle;

import org.cocos2d.layers.CCScene;
import org.cocos2d.menus.CCMenuItemSprite;
import org.cocos2d.nodes.CCNode;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer.State;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest extends Player {
	@Test
	public void launchShowsTheSplashThenTheTitleMenu() {
		assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.getRequestedOrientation());
		assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
		// The ad service only logs under RevMob here, so a log entry shows that a popup was asked
		// for at launch.
		assertFalse(ShadowLog.getLogsForTag("RevMob").isEmpty());
		CCNode title = first(SBTitle.class);
		CCNode splash = title.getChildren().get(0);
		// Right after launch the title holds only the 320-wide splash.
		assertEquals(1, title.getChildren().size());
		assertEquals(320, splash.getContentSize().width, 0); // Default.png

		// After 3100 ms the splash is removed and replaced by the 600-wide caption, with the ship
		// gallery and its menu.
		idle(3100);
		assertFalse(title.getChildren().contains(splash));
		assertEquals(600, title.getChildren().get(0).getContentSize().width, 0); // caption.png
		assertNotNull(first(SSGallery.class));
		assertEquals(3, find(title, CCMenuItemSprite.class).size()); // prev, next, play
	}

	@Test
	public void leavingStopsTheGameAndANewStartShowsAFreshTitle() {
		idle(3100);
		play();
		MediaPlayer music = players.get(0);
		// Pausing the activity releases the music player and stops the frames: the score then
		// holds across 300 ms, and it grows again within 100 ms of resume.
		controller.pause();
		assertEquals(State.END, shadowOf(music).getState());
		int held = score();
		idle(300);
		assertEquals(held, score());
		controller.resume();
		idle(100);
		assertTrue(score() > held);
		CCScene old = scene();
		controller.stop();
		assertTrue(activity.isFinishing());

		// A second activity built in the same process must run a new scene that starts again at
		// the splash, even though CCDirector is a shared singleton that keeps its running scene.
		activity = Robolectric.buildActivity(SpaceBlastActivity.class).setup().get();
		assertNotSame(old, scene());
		assertEquals(320, first(SBTitle.class).getChildren().get(0).getContentSize().width, 0); // splash
	}
}
