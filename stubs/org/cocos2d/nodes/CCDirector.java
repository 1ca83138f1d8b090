// Stand-in for the cocos2d-android engine, which no registry serves: no rendering, only what the game calls.
// It runs the frames on the main looper and hands touches to the menus and layers of the running scene.
package org.cocos2d.nodes;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import org.cocos2d.layers.CCLayer;
import org.cocos2d.layers.CCScene;
import org.cocos2d.menus.CCMenu;
import org.cocos2d.menus.CCMenuItemSprite;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.CGSize;

public class CCDirector {
	public static Activity theApp;
	private static CCDirector director;
	private final Handler handler = new Handler(Looper.getMainLooper());
	private final Runnable frame = new Runnable() {
		@Override
		public void run() {
			long now = SystemClock.uptimeMillis();
			float dt = (now - lastFrame) / 1000f;
			lastFrame = now;
			handler.postDelayed(this, intervalMillis);
			for (CCNode node : runningNodes())
				node.step(dt);
		}
	};
	private long intervalMillis = 16, lastFrame;
	private CCScene runningScene;
	private CCMenuItemSprite touchedItem;

	public static CCDirector sharedDirector() {
		if (director == null)
			director = new CCDirector();
		return director;
	}

	public void attachInView(View view) {
		theApp = (Activity) view.getContext();
	}

	public Activity getActivity() {
		return theApp;
	}

	public void setAnimationInterval(double seconds) {
		intervalMillis = Math.max(1, (long) (seconds * 1000));
	}

	public void runWithScene(CCScene scene) {
		runningScene = scene;
		scene.onEnter();
	}

	public CCScene getRunningScene() {
		return runningScene;
	}

	public void popScene() {
		if (runningScene != null)
			runningScene.onExit();
		runningScene = null;
	}

	public void onPause() {
		handler.removeCallbacks(frame);
	}

	public void onResume() {
		handler.removeCallbacks(frame);
		lastFrame = SystemClock.uptimeMillis();
		handler.postDelayed(frame, intervalMillis);
	}

	/** The screen size in pixels: the view is full screen, and may not be laid out yet. */
	public CGSize winSize() {
		DisplayMetrics metrics = new DisplayMetrics();
		theApp.getWindowManager().getDefaultDisplay().getMetrics(metrics);
		return CGSize.make(metrics.widthPixels, metrics.heightPixels);
	}

	/** Touch y grows downwards, GL y upwards. */
	public CGPoint convertToGL(CGPoint p) {
		return CGPoint.make(p.x, winSize().height - p.y);
	}

	private List<CCNode> runningNodes() {
		List<CCNode> nodes = new ArrayList<CCNode>();
		if (runningScene != null)
			((CCNode) runningScene).collect(nodes);
		return nodes;
	}

	/** Menus take a touch that starts on an item, the topmost first; the rest goes to touch-enabled layers. */
	public void dispatchTouch(MotionEvent event) {
		CGPoint p = convertToGL(CGPoint.make(event.getX(), event.getY()));
		List<CCNode> nodes = runningNodes();
		int action = event.getActionMasked();
		if (action == MotionEvent.ACTION_DOWN) {
			touchedItem = null;
			for (int i = nodes.size() - 1; i >= 0 && touchedItem == null; i--)
				if (nodes.get(i) instanceof CCMenu)
					touchedItem = ((CCMenu) nodes.get(i)).itemForTouch(p);
		}
		if (touchedItem != null) {
			if (action == MotionEvent.ACTION_UP) {
				CCMenuItemSprite item = touchedItem;
				touchedItem = null;
				if (((CCMenu) item.getParent()).itemForTouch(p) == item)
					item.activate();
			}
			return;
		}
		for (CCNode node : nodes) {
			if (!(node instanceof CCLayer) || !((CCLayer) node).isTouchEnabled() || !node.isRunning())
				continue;
			CCLayer layer = (CCLayer) node;
			if (action == MotionEvent.ACTION_DOWN)
				layer.ccTouchesBegan(event);
			else if (action == MotionEvent.ACTION_MOVE)
				layer.ccTouchesMoved(event);
			else if (action == MotionEvent.ACTION_UP)
				layer.ccTouchesEnded(event);
		}
	}
}
