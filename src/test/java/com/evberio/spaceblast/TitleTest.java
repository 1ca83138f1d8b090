/*
 * Exercises the title menu once the splash is gone: how often coming back from a game asks for an
 * ad, and how the ship gallery steps through three ships. The gallery shows a lock on ships that
 * are not bought, and it sets the level and the asteroid sprite frames only for a bought ship.
 */
package com.evberio.spaceblast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.evberio.spaceblast.manage.SBManager;
import com.evberio.spaceblast.manage.SSGallery;
import com.evberio.spaceblast.object.SSBlue;
import com.evberio.spaceblast.object.SSGreen;
import com.evberio.spaceblast.object.SSRed;
import com.evberio.spaceblast.scene.SSGame;

import java.util.List;

import org.cocos2d.nodes.CCNode;
import org.cocos2d.nodes.CCSpriteFrameCache;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class TitleTest extends Player {
	@Before
	public void waitForTheMenu() {
		idle(3100);
	}

	@Test
	public void everyFourthMenuAfterTheFirstAsksForAnAd() {
		// Launch has already logged one ad request; clearing the log counts only requests from
		// returns to the menu.
		ShadowLog.clear();
		// Menu builds 2 to 4 must ask for nothing, since the log is checked empty before each
		// play, and build 5 must ask exactly once.
		for (int build = 2; build <= 5; build++) {
			assertTrue(ShadowLog.getLogsForTag("RevMob").isEmpty());
			play();
			tap(item(first(SSGame.class), 1)); // UPGRADE: back to the menu
		}
		assertEquals(1, ShadowLog.getLogsForTag("RevMob").size());
	}

	/**
	 * Only the given ship is visible among the three, and the gallery's last child, the lock, is
	 * visible exactly when locked is true.
	 */
	private void assertShown(Class<?> ship, boolean locked) {
		for (Class<?> each : new Class<?>[] { SSBlue.class, SSRed.class, SSGreen.class })
			assertEquals(each == ship, ((CCNode) first(each)).getVisible());
		List<CCNode> gallery = first(SSGallery.class).getChildren();
		assertEquals(locked, gallery.get(gallery.size() - 1).getVisible());
	}

	@Test
	public void galleryWrapsAndChoosesOnlyBoughtShips() {
		CCNode gallery = first(SSGallery.class);
		// Item 1 is next and item 0 is prev: next walks blue, red, green and wraps to blue, and
		// prev from blue wraps back to green.
		tap(item(gallery, 1));
		assertShown(SSRed.class, true);
		tap(item(gallery, 1));
		assertShown(SSGreen.class, true);
		tap(item(gallery, 1));
		assertShown(SSBlue.class, false);
		tap(item(gallery, 0));
		assertShown(SSGreen.class, true);
		// Showing locked ships leaves the level at 0 and the level-0 asteroid frames loaded.
		assertEquals(0, SBManager.shareInstance().getLv());
		assertNotNull(CCSpriteFrameCache.spriteFrameByName("astro_o0000.png"));

		// Once ship 1 is marked bought, stepping back to red shows it unlocked, sets level 1, and
		// swaps the level-0 asteroid frames for others.
		activity.getSharedPreferences("UserDefaults", Context.MODE_PRIVATE).edit().putBoolean("buy-ship1", true).commit();
		tap(item(gallery, 0));
		assertShown(SSRed.class, false);
		assertEquals(1, SBManager.shareInstance().getLv());
		assertNotNull(CCSpriteFrameCache.spriteFrameByName("astro_r0119.png"));
		assertNull(CCSpriteFrameCache.spriteFrameByName("astro_o0000.png"));
	}
}
