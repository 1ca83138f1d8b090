/*
 * Plays runs of the game through its screen: before each test the superclass's @Before launch
 * builds the activity (JUnit runs a superclass's @Before methods first), and then startGame waits
 * out the splash and taps PLAY. Each test moves time with idle and fingers with touch and tap, and
 * reads the outcome from the scene tree, the score label and the media players that Player
 * records. The tests cover scrolling and scoring, steering against the screen edges, collisions,
 * pause and resume, the two game-over items, unlocks driven by score, and asteroid timing.
 */
package com.evberio.spaceblast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.view.MotionEvent;

import com.evberio.spaceblast.manage.SBManager;
import com.evberio.spaceblast.manage.SoundHandler;
import com.evberio.spaceblast.object.SSAstro;
import com.evberio.spaceblast.object.SSBlue;
import com.evberio.spaceblast.scene.SBTitle;
import com.evberio.spaceblast.scene.SSGame;
import com.evberio.spaceblast.scene.SSOver;
import com.evberio.spaceblast.scene.SSPause;

import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCLabel;
import org.cocos2d.nodes.CCNode;
import org.cocos2d.nodes.CCParallaxNode;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.CGRect;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer.State;

@RunWith(RobolectricTestRunner.class)
public class GameTest extends Player {
	@Before
	public void startGame() {
		// 3100 ms is past the splash: LaunchTest finds the splash gone and the caption shown after
		// the same wait, and only then is PLAY in the title menu.
		idle(3100);
		play();
	}

	/**
	 * Back at the title means no game scene is running, the title's first child is the 600-wide
	 * caption rather than the 320-wide splash, and every media player made since launch has been
	 * released.
	 */
	private void assertBackAtTitleMenu() {
		assertNull(first(SSGame.class));
		assertEquals(600, first(SBTitle.class).getChildren().get(0).getContentSize().width, 0); // caption, no splash
		// Guards the loop below, which would pass with no players at all.
		assertFalse(players.isEmpty());
		for (MediaPlayer player : players)
			assertEquals(State.END, shadowOf(player).getState());
	}

	/**
	 * Drags the ship from its own position to y -300, below the screen, and returns the game-over
	 * layer, or null if none came up.
	 */
	private CCNode crash() {
		CCNode ship = first(SSBlue.class);
		touch(MotionEvent.ACTION_DOWN, ship.getPosition());
		touch(MotionEvent.ACTION_MOVE, CGPoint.make(ship.getPosition().x, -300));
		return first(SSOver.class);
	}

	@Test
	public void playScrollsSpawnsAndScores() {
		CCNode background = first(CCParallaxNode.class).getChildren().get(0);
		assertEquals(3, first(CCParallaxNode.class).getChildren().size());
		assertNotNull(first(SSBlue.class));
		assertEquals(State.STARTED, shadowOf(players.get(0)).getState());
		assertEquals(0, score());
		idle(500);
		// The score grows with time alone, with no input, over 500 ms of frames.
		assertTrue(score() > 10);
		assertTrue(onScreen(background).y < CCDirector.sharedDirector().winSize().height / 2);
		assertTrue(first(SSAstro.class).getVisible());
		// Starting the music while it already plays must release the earlier player, so
		// players.get(0) ends in END.
		SoundHandler.playBackgroundMusic(activity, R.raw.music); // again, with no stop between
		assertEquals(State.END, shadowOf(players.get(0)).getState());
	}

	@Test
	public void dragSteersTheShipInsideTheEdgesAndTheBottomEndsTheRun() {
		// A drag moves the ship by the finger's offset: DOWN on the ship, then MOVE by (10, 20),
		// moves it by exactly (10, 20).
		CCNode ship = first(SSBlue.class);
		CGPoint start = ship.getPosition();
		touch(MotionEvent.ACTION_DOWN, start);
		touch(MotionEvent.ACTION_MOVE, CGPoint.make(start.x + 10, start.y + 20));
		assertEquals(start.x + 10, ship.getPosition().x, 0.01);
		assertEquals(start.y + 20, ship.getPosition().y, 0.01);
		touch(MotionEvent.ACTION_MOVE, CGPoint.make(start.x + 400, start.y + 20));
		// A move of 400 to the right is clamped so the ship's right edge meets the window's, which
		// puts its centre half its scaled width in from the right side.
		float right = CCDirector.sharedDirector().winSize().width - ship.getBoundingBox().size.width / 2;
		assertEquals(right, ship.getPosition().x, 0.01);
		assertNull(first(SSOver.class));
		// Dragging below the bottom ends the run even while x stays clamped.
		touch(MotionEvent.ACTION_MOVE, CGPoint.make(start.x + 400, -300));
		assertNotNull(first(SSOver.class));
	}

	@Test
	public void anAsteroidOnTheShipEndsTheRun() {
		// One frame lets the game place an asteroid, and the next line moves it onto the ship; a
		// later frame then finds the overlap.
		idle(20);
		first(SSAstro.class).setPosition(first(SSBlue.class).getPosition());
		idle(20);
		assertNull(first(SSBlue.class));
		assertNotNull(first(SSOver.class));
		assertEquals("GAME OVER", first(CCLabel.class).getString());
	}

	@Test
	public void pauseHoldsTheGameAndResumeGoesOn() {
		idle(100);
		// Item 0 under the game scene is the pause button, and item 0 of the pause layer resumes;
		// while paused, the score must hold across 300 ms.
		tap(item(first(SSGame.class), 0));
		SSPause pause = first(SSPause.class);
		int held = score();
		idle(300);
		assertEquals(held, score());
		tap(item(pause, 0));
		assertNull(first(SSPause.class));
		idle(100);
		assertTrue(score() > held);
	}

	@Test
	public void upgradeReturnsToTheTitleMenu() {
		// Item 1 of the game scene is UPGRADE, as TitleTest also uses it.
		tap(item(first(SSGame.class), 1));
		assertBackAtTitleMenu();
	}

	@Test
	public void retryReturnsToTheTitleMenu() {
		// Item 0 of the game-over layer is retry.
		tap(item(crash(), 0));
		assertBackAtTitleMenu();
	}

	@Test
	public void mailSendsTheScore() {
		idle(200);
		// No frame runs between reading the score and the crash, so the mail must quote exactly
		// this number.
		int score = score();
		tap(item(crash(), 1));
		// The game asks for a chooser around its send intent, and Robolectric records it instead
		// of starting anything.
		Intent chooser = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		assertEquals("Send Email", chooser.getStringExtra(Intent.EXTRA_TITLE));
		Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, mail.getAction());
		assertEquals("text/html", mail.getType());
		assertEquals("Beat this!", mail.getStringExtra(Intent.EXTRA_SUBJECT));
		assertTrue(mail.getCharSequenceExtra(Intent.EXTRA_TEXT).toString().contains("of " + score + "."));
	}

	@Test
	public void scoresUnlockTheShips() {
		// UserDefaults is the preferences file in which the game stores bought ships as buy-ship
		// flags.
		SharedPreferences prefs = activity.getSharedPreferences("UserDefaults", Context.MODE_PRIVATE);
		// With 11999 set, one frame must store buy-ship1 but not buy-ship2, and 19999 must then
		// store buy-ship2.
		SBManager.shareInstance().setfScore(11999);
		idle(50);
		assertTrue(prefs.getBoolean("buy-ship1", false));
		assertFalse(prefs.getBoolean("buy-ship2", false));
		SBManager.shareInstance().setfScore(19999);
		idle(50);
		assertTrue(prefs.getBoolean("buy-ship2", false));
	}

	@Test
	public void hitBoxIsCentredOnTheAsteroid() {
		idle(20);
		SSAstro astro = first(SSAstro.class);
		astro.setPosition(100, 300);
		// The expected box is the 62 by 72 asteroid art passed through valueTo and scaled, with
		// the scale capped at 0.85. Points 45% of that size from the centre must be inside and
		// points 55% away outside, so the box is centred on the position with a half-size between
		// those two.
		float scale = Math.min(astro.getScale(), 0.85f);
		float w = SBManager.shareInstance().valueTo(62) * scale, h = SBManager.shareInstance().valueTo(72) * scale;
		assertTrue(astro.isContains(CGRect.make(100 + 0.45f * w, 300, 0, 0)));
		assertTrue(astro.isContains(CGRect.make(100 - 0.45f * w, 300, 0, 0)));
		assertFalse(astro.isContains(CGRect.make(100 + 0.55f * w, 300, 0, 0)));
		assertFalse(astro.isContains(CGRect.make(100 - 0.55f * w, 300, 0, 0)));
		assertTrue(astro.isContains(CGRect.make(100, 300 + 0.45f * h, 0, 0)));
		assertFalse(astro.isContains(CGRect.make(100, 300 + 0.55f * h, 0, 0)));
	}

	@Test
	public void asteroidsSpawnEveryFifthToSeventhOfASecond() throws InterruptedException {
		long start = System.currentTimeMillis();
		// The real sleeps let wall-clock time pass as well as looper time, and elapsed measures
		// that wall time.
		for (int frame = 0; frame < 20; frame++) {
			Thread.sleep(10);
			idle(17);
		}
		long elapsed = System.currentTimeMillis() - start;
		int spawned = find(scene(), SSAstro.class).size();
		assertTrue(spawned >= 1);
		// At most one asteroid per 200 ms of measured time, plus the first: 20 frames that take
		// 300 ms allow 1 + 300/200 = 2.
		assertTrue(spawned + " spawns in " + elapsed + " ms", spawned <= 1 + elapsed / 200);
	}
}
