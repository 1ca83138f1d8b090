// Stand-in for the cocos2d-android engine, which no registry serves: no rendering, only what the game calls.
package org.cocos2d.nodes;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.cocos2d.actions.base.CCAction;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.CGRect;
import org.cocos2d.types.CGSize;

public class CCNode {
	private final List<CCNode> children = new ArrayList<CCNode>();
	private final Map<String, float[]> schedules = new LinkedHashMap<String, float[]>(); // {interval, elapsed}
	private CCNode parent;
	private int zOrder, tag;
	private boolean running, visible = true;
	private CGPoint position = CGPoint.make(0, 0), anchorPoint = CGPoint.make(0, 0);
	private float scaleX = 1, scaleY = 1;
	protected CGSize contentSize = CGSize.make(0, 0);

	public static CCNode node() {
		return new CCNode();
	}

	public void addChild(CCNode child) {
		addChild(child, 0, 0);
	}

	public void addChild(CCNode child, int z) {
		addChild(child, z, 0);
	}

	/** Children stay sorted by z, in the order they came within one z. */
	public void addChild(CCNode child, int z, int tag) {
		child.zOrder = z;
		child.tag = tag;
		child.parent = this;
		int i = children.size();
		while (i > 0 && children.get(i - 1).zOrder > z)
			i--;
		children.add(i, child);
		if (running)
			child.onEnter();
	}

	public void removeChild(CCNode child, boolean cleanup) {
		if (!children.remove(child))
			return;
		if (running)
			child.onExit();
		child.parent = null;
		if (cleanup)
			child.cleanup();
	}

	public void removeAllChildren(boolean cleanup) {
		for (CCNode child : new ArrayList<CCNode>(children))
			removeChild(child, cleanup);
	}

	public void removeFromParentAndCleanup(boolean cleanup) {
		if (parent != null)
			parent.removeChild(this, cleanup);
		else if (cleanup)
			cleanup();
	}

	private void cleanup() {
		schedules.clear();
		for (CCNode child : children)
			child.cleanup();
	}

	public List<CCNode> getChildren() {
		return children;
	}

	public CCNode getParent() {
		return parent;
	}

	public void onEnter() {
		running = true;
		for (CCNode child : new ArrayList<CCNode>(children))
			child.onEnter();
	}

	public void onExit() {
		for (CCNode child : new ArrayList<CCNode>(children))
			child.onExit();
		running = false;
	}

	public boolean isRunning() {
		return running;
	}

	/** Adds this node and its subtree to out, parents before children, in z order. */
	void collect(List<CCNode> out) {
		out.add(this);
		for (CCNode child : children)
			child.collect(out);
	}

	public void schedule(String selector, float interval) {
		schedules.put(selector, new float[] { interval, 0 });
	}

	public void unschedule(String selector) {
		schedules.remove(selector);
	}

	/** One frame: each schedule whose interval has passed calls its selector(float dt) once. */
	void step(float dt) {
		for (Map.Entry<String, float[]> s : new ArrayList<Map.Entry<String, float[]>>(schedules.entrySet())) {
			float[] timer = s.getValue();
			if (!running || schedules.get(s.getKey()) != timer)
				continue;
			timer[1] += dt;
			if (timer[1] >= timer[0]) {
				float elapsed = timer[1];
				timer[1] = 0;
				call(this, s.getKey(), float.class, elapsed);
			}
		}
	}

	/** Calls target's public method name(arg), as scheduled selectors and menu items do. */
	public static void call(Object target, String name, Class<?> type, Object arg) {
		try {
			target.getClass().getMethod(name, type).invoke(target, arg);
		} catch (InvocationTargetException e) {
			throw e.getCause() instanceof RuntimeException ? (RuntimeException) e.getCause() : new RuntimeException(e.getCause());
		} catch (ReflectiveOperationException e) {
			throw new RuntimeException(e);
		}
	}

	/**
	 * The action is returned but never run, so no move or animation advances in this stub, unlike
	 * cocos2d, whose runAction hands the action to its action manager to be stepped each frame.
	 */
	public CCAction runAction(CCAction action) {
		return action;
	}

	public void setPosition(CGPoint p) {
		setPosition(p.x, p.y);
	}

	public void setPosition(float x, float y) {
		position = CGPoint.make(x, y);
	}

	public CGPoint getPosition() {
		return CGPoint.make(position.x, position.y);
	}

	public void setVisible(boolean visible) {
		this.visible = visible;
	}

	public boolean getVisible() {
		return visible;
	}

	public void setScale(float scale) {
		scaleX = scaleY = scale;
	}

	public void setScaleX(float scaleX) {
		this.scaleX = scaleX;
	}

	public void setScaleY(float scaleY) {
		this.scaleY = scaleY;
	}

	public float getScale() {
		return scaleX;
	}

	public float getScaleX() {
		return scaleX;
	}

	public float getScaleY() {
		return scaleY;
	}

	public void setAnchorPoint(CGPoint anchor) {
		anchorPoint = CGPoint.make(anchor.x, anchor.y);
	}

	public CGSize getContentSize() {
		return contentSize;
	}

	/** The node's box in its parent's space, with scale and anchor. */
	public CGRect getBoundingBox() {
		float w = contentSize.width * scaleX, h = contentSize.height * scaleY;
		return CGRect.make(position.x - anchorPoint.x * w, position.y - anchorPoint.y * h, w, h);
	}

	/** From this node's space to the scene's, through the positions and scales of its ancestors. */
	public CGPoint convertToWorldSpace(CGPoint p) {
		CGPoint q = CGPoint.make(position.x + (p.x - anchorPoint.x * contentSize.width) * scaleX,
				position.y + (p.y - anchorPoint.y * contentSize.height) * scaleY);
		return parent == null ? q : parent.convertToWorldSpace(q);
	}
}
