/*
 * Extends a parallax node with helpers that shift an existing child's stored offset, found either
 * by node or by list index.
 */
package com.evberio.spaceblast.manage;

import org.cocos2d.nodes.CCNode;
import org.cocos2d.nodes.CCParallaxNode;
import org.cocos2d.types.CGPoint;

public class CCParallaxNodeExtras  extends CCParallaxNode{
	public static CCParallaxNode node(){ return new CCParallaxNodeExtras(); }
	
	public void incrementOffset(CGPoint offset, CCNode node){
		for( int i=0;i< this.getParallaxArray_().size();i++ ) {
			CCParallaxNode.CCPointObject point=this.getParallaxArray_().get(i);
			// Only the first matching entry moves; no match changes nothing.
			if( point.getChild().equals(node) ) {
				point.setOffset( CGPoint.ccpAdd(CGPoint.make(point.getOffsetX(),point.getOffsetY()), offset) );
				break;
			}
		}
	}
	
	/**
	 * Adds pos to entry i's y offset, e.g. (0,100) with pos -480 gives (0,-380).
	 */
	public void swapPos(int i, int pos){
		CCParallaxNode.CCPointObject point=this.getParallaxArray_().get(i);
		point.setOffset( CGPoint.ccpAdd(CGPoint.make(point.getOffsetX(),point.getOffsetY()), CGPoint.ccp(0f, pos)) );
	}
}
