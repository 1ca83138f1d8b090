package com.evberio.spaceblast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.pm.ActivityInfo;
import android.view.WindowManager;

import com.evberio.spaceblast.manage.SSGallery;
import com.evberio.spaceblast.scene.SBTitle;

import org.cocos2d.menus.CCMenuItemSprite;
import org.cocos2d.nodes.CCNode;
import org.cocos2d.nodes.CCSprite;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest extends Player {
	@Test
	public void launchShowsTheSplashThenTheTitleMenu() {
		assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.getRequestedOrientation());
		assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
		assertFalse(ShadowLog.getLogsForTag("RevMob").isEmpty());
		CCNode title = first(SBTitle.class);
		CCNode splash = title.getChildren().get(0);
		assertEquals(1, title.getChildren().size());
		assertEquals(320, splash.getContentSize().width, 0); // Default.png

		idle(3100);
		assertFalse(title.getChildren().contains(splash));
		assertEquals(600, title.getChildren().get(0).getContentSize().width, 0); // caption.png
		assertNotNull(first(SSGallery.class));
		assertEquals(3, find(title, CCMenuItemSprite.class).size()); // prev, next, play
	}
}
