/*
 * Shows the game-over overlay that SSGame stacks on the play layer. On entry it plays the
 * explosion effect and lays out a red caption, a retry button and a mail button. Retry tears down
 * the running scene's contents and adds a title layer. Mail opens an Android share chooser
 * carrying the score read from SBManager.
 */
package com.evberio.spaceblast.scene;

import android.content.Intent;
import android.text.Html;
import android.util.Log;

import com.evberio.spaceblast.R;
import com.evberio.spaceblast.manage.SBManager;
import com.evberio.spaceblast.manage.SoundHandler;

import org.cocos2d.layers.CCLayer;
import org.cocos2d.menus.CCMenu;
import org.cocos2d.menus.CCMenuItemSprite;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCLabel;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.CGSize;
import org.cocos2d.types.ccColor3B;

public class SSOver extends CCLayer
{
	private SSOverDelegate delegate;
	/**
	 * Used in btnScore as the link target in the mail body and as the recipient list.
	 */
	private String MARKET_URL= "http://itunes.apple.com/app/free/idYOUR_APP_ID";
	private String EMAIL_ADDRESS= "user@mail.example";
	
	@Override
	public void onEnter()
	{
		super.onEnter();
		SoundHandler.playEffect(CCDirector.theApp, R.raw.explode);
		CGSize szScreen = CCDirector.sharedDirector().winSize();
		
		//Caption
		CCLabel lbCaption = CCLabel.makeLabel("GAME OVER", "Helvetica-Bold", SBManager.shareInstance().valueTo(55));
        lbCaption.setPosition(szScreen.getWidth()/2, szScreen.getHeight()/2+SBManager.shareInstance().valueTo(140));
        lbCaption.setColor(ccColor3B.ccRED);
        addChild(lbCaption);
		
        //Retry Button
        CCMenuItemSprite miRetry = CCMenuItemSprite.item(CCSprite.sprite("restart_normal.png"), CCSprite.sprite("restart_press.png"), this, "btnRetry" );
        SBManager.shareInstance().scaleTo(miRetry);
        
        // Retry sits at screen center; the caption sits valueTo(140) above it and mail sits
        // valueTo(150) below it.
        CCMenu mnTop = CCMenu.menu(miRetry);
		mnTop.setPosition(szScreen.getWidth()/2, szScreen.getHeight()/2);
		addChild(mnTop);
		
		//Score Button
        CCMenuItemSprite miEmail = CCMenuItemSprite.item(CCSprite.sprite("mail_normal.png"), CCSprite.sprite("mail_press.png"), this, "btnScore" );
        SBManager.shareInstance().scaleTo(miEmail);

        CCMenu mnBottom = CCMenu.menu(miEmail);
		mnBottom.setPosition(szScreen.getWidth()/2, szScreen.getHeight()/2-SBManager.shareInstance().valueTo(150));
		addChild(mnBottom);
	}
	
	/**
	 * Stops sounds, then empties the running scene, which removes this layer and SSGame, and adds
	 * SBTitle(false) to the same scene instead of replacing it.
	 */
	public void btnRetry( Object sender )
	{
		SoundHandler.stopAllSounds();
		CCDirector.sharedDirector().getRunningScene().removeAllChildren(true);
 		CCDirector.sharedDirector().getRunningScene().addChild(new SBTitle(false));
	}
	
	/**
	 * Builds an ACTION_SEND intent with a subject, a recipient and an HTML body, and shows the
	 * system chooser from the director's activity. Any exception raised on the way is caught and
	 * logged with empty text.
	 */
	public void btnScore( Object sender )
	{
		try
		{
			Intent sendIntent = new Intent(Intent.ACTION_SEND);
			sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Beat this!");                  
			sendIntent.putExtra(Intent.EXTRA_EMAIL, new String[] {EMAIL_ADDRESS});   
			// The (int) cast truncates the score, so 1234.5 shows as 1234; Html.fromHtml turns the
			// tags into styled text.
			String emailBody = "I just got a new high score on \"Free\" App of <b>" + (int)SBManager.shareInstance().getfScore() + "</b>. <br><br> See if you can beat it:  <a href=\"" + MARKET_URL + "\">GET IT HERE</a> <br><br>Get this game now if you haven't.  It's awesome.";
			sendIntent.setType("text/html"); 
			sendIntent.putExtra(Intent.EXTRA_TEXT, Html.fromHtml(emailBody)); 
			CCDirector.sharedDirector().getActivity().startActivity(Intent.createChooser(sendIntent, "Send Email"));
		} 
		catch (Exception e) 
		{
			Log.e("", "");
		}
		
	}
	
	/**
	 * Needs a delegate from setDelegate; it calls restartGame on it before removing this layer.
	 */
	public void btnMenu()
	{
		delegate.restartGame();
		removeFromParentAndCleanup(true);
	}
	public void setDelegate(SSOverDelegate delegate)
	{
		this.delegate = delegate;
	}
}
