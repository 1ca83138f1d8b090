// Stand-in for the cocos2d-android engine, which no registry serves: no rendering, only what the game calls.
// Actions are kept, never stepped.
package org.cocos2d.actions.base;

public class CCAction {
}
