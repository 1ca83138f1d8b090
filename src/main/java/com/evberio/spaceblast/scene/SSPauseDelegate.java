/*
 * Callback a pause overlay uses to tell its owner to continue.
 */
package com.evberio.spaceblast.scene;

public interface SSPauseDelegate 
{
	public void resumeGame();
}
