/*
 * Callback a game-over overlay uses to ask its owner to restart.
 */
package com.evberio.spaceblast.scene;

public interface SSOverDelegate {
	void restartGame();
}
