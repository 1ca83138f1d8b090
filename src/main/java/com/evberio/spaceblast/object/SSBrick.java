/*
 * A plain holder of location, sc, bi and speed values, with a getter and setter for each and no
 * logic of its own.
 */
package com.evberio.spaceblast.object;

import org.cocos2d.types.CGPoint;

public class SSBrick {
	private CGPoint loc;
	private float sc;
	private int bi;
	private float speed;
	
	public CGPoint getLoc() {
		return loc;
	}
	
	public void setLoc(CGPoint loc) {
		this.loc = loc;
	}
	
	public float getSc() {
		return sc;
	}
	
	public void setSc(float sc) {
		this.sc = sc;
	}
	
	public int getBi() {
		return bi;
	}
	
	public void setBi(int bi) {
		this.bi = bi;
	}

	public float getSpeed() {
		return speed;
	}

	public void setSpeed(float speed) {
		this.speed = speed;
	}
}
