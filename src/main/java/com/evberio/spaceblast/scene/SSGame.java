/*
 * Runs one round of play. onEnter builds a scrolling background made of three sprites, a pause and
 * upgrade menu, a score label and a player ship picked by SBManager's level. It then calls
 * newGame, which schedules tick. While the game is neither paused nor over, each tick scrolls the
 * background and wraps it. Each tick also spawns asteroids at random intervals from a pool of 30,
 * moves every created asteroid down, and ends the game when one touches the ship. The score lives
 * in SBManager and rises by 0.5 per tick, and the asteroid speed grows as it climbs. Dragging
 * moves the ship by the finger's delta, and dragging below the bottom edge ends the game.
 */
package com.evberio.spaceblast.scene;

import android.view.MotionEvent;

import com.evberio.spaceblast.R;
import com.evberio.spaceblast.manage.CCParallaxNodeExtras;
import com.evberio.spaceblast.manage.SBManager;
import com.evberio.spaceblast.manage.SoundHandler;
import com.evberio.spaceblast.object.SSAstro;
import com.evberio.spaceblast.object.SSBlue;
import com.evberio.spaceblast.object.SSGreen;
import com.evberio.spaceblast.object.SSRed;

import java.util.ArrayList;
import java.util.Date;

import org.cocos2d.layers.CCLayer;
import org.cocos2d.layers.CCScene;
import org.cocos2d.menus.CCMenu;
import org.cocos2d.menus.CCMenuItemSprite;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCNode;
import org.cocos2d.nodes.CCParallaxNode;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.opengl.CCBitmapFontAtlas;
import org.cocos2d.particlesystem.CCParticleExplosion;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.CGSize;

public class SSGame extends CCLayer implements SSPauseDelegate
{
	//Asteroid pool size//
	private final static int MAX_ASTRO = 30;
	private static final int K_DEFAULT_BRICK_SIZE = 30;
	//Background
	private CCParallaxNodeExtras backgroundNode;
	/**
	 * Three copies of the play background stacked vertically; tick moves each one back up once it
	 * scrolls below the screen.
	 */
	private CCSprite _bgBackSprite0;
	private CCSprite _bgBackSprite1;
	private CCSprite _bgBackSprite2;

	/**
	 * Set by btnPause and cleared only through resumeGame; while true, tick does nothing.
	 */
	private boolean bGamePause;
	/**
	 * Set by gameOver or btnUpgrade and never cleared here; it stops tick, blocks btnPause and
	 * makes ccTouchesMoved ignore drags.
	 */
	private boolean bGameOver;
	
	private CCBitmapFontAtlas lbScore;
	/**
	 * Assigned in onEnter only for levels 0, 1 and 2; tick, gameOver and ccTouchesMoved all need
	 * it set.
	 */
	private CCSprite spPlayer;

    /**
     * Z-order values for children of this layer; higher values draw above lower ones, so the ship
     * covers asteroids and the menu, score and overlays cover both.
     */
    public enum BackgroundItemTags 
    {
    	kTagBG        ( 0 ),
    	kTagAstro     ( 1 ),
    	kTagSpaceship (2),
    	kTagInfo      ( 3 ), ;          //0 bg,1 asteroid,2 spaceship,3 info
        int currentValue = 0;

        BackgroundItemTags(int value) 
        {
          currentValue = value;
        }
        public int value()
        {
          return currentValue;
        } 
        
        @Override
        public String toString() 
        {
          return currentValue + "";
        }
      };

	/**
	 * Asteroid slots are created on first use by createAstro and then reused by toggling
	 * visibility; they are never removed.
	 */
	private SSAstro[] astros = new SSAstro[MAX_ASTRO];
	/**
	 * Last touch point in GL coordinates, so ccTouchesMoved can apply only the movement since the
	 * previous event.
	 */
	private CGPoint ptPrevPlayerPos;
	/**
	 * Last slot used for spawning; tick increments it before use, so the first spawn lands in slot
	 * 1 and slot 0 is reached only after wrapping.
	 */
	int _nextAsteroid;
	/**
	 * Wall-clock time in milliseconds after which the next spawn may happen; it starts at 0, so
	 * the first tick spawns at once.
	 */
	double _nextAsteroidSpawn;
	private int brickline; 
	/**
	 * Extra downward step added to every asteroid each tick; newGame resets it to 1 and tick
	 * raises it by 0.43 at score milestones.
	 */
	private float game_speed;	
	private SSOverDelegate delegate;    													
	
	/**
	 * Scales Math.random's [0, 1) onto the non-negative int range.
	 */
	public static int arc4random() 
	{
		return (int) (Math.random() * Integer.MAX_VALUE);
	}
	
	/**
	 * Divides arc4random by Integer.MAX_VALUE to get a fraction and maps it onto LOW..HIGH; a
	 * fraction of 0.5 with 0.2 and 0.7 gives 0.2 + 0.5*0.5 = 0.45.
	 */
	private static float RANDOM_BETWEEN(double LOW, double HIGH) 
	{
		return (float) (arc4random() / (float) Integer.MAX_VALUE
				* (HIGH - LOW) + LOW);
	}
	
	private static String SET_SCORE(int X)
	{
		return ""+X;
	}
	
	/**
	 * Wraps a new SSGame layer in its own CCScene, as SSPlay does.
	 */
	public static CCScene scene()
	{
		CCScene scene = CCScene.node();
		SSGame layer = new SSGame();
		scene.addChild(layer);
		return scene;
	}

	@Override
	public void onEnter()
	{
		super.onEnter();
		// Without this, ccTouchesBegan and ccTouchesMoved are not called.
		this.setIsTouchEnabled(true);
		CGSize szScreen = CCDirector.sharedDirector().winSize();

		    // Parallax ratio shared by all background sprites
		CGPoint backSpeed =  CGPoint.make(0.0f, 5.73f);
	 
		    // Create the parallax node
		    this.backgroundNode= (CCParallaxNodeExtras) CCParallaxNodeExtras.node();

		    // Create the 3 background sprites, add them with the same
		    // z-index and parallax ratio, stacked one above the other
		    _bgBackSprite0 = CCSprite.sprite(SBManager.shareInstance().getPlayBG(1));
		    // Scales by screen size over 320 and 480, so a 640x960 screen gives factors of 2 and
		    // 2.
		    _bgBackSprite0.setScaleX(SBManager.screenSize().x*1.0f/320.0f);
		    _bgBackSprite0.setScaleY(SBManager.screenSize().y*1.0f/480.0f);
		    
		    _bgBackSprite1 = CCSprite.sprite(SBManager.shareInstance().getPlayBG(2));
		    _bgBackSprite1.setScaleX(SBManager.screenSize().x*1.0f/320.0f);
		    _bgBackSprite1.setScaleY(SBManager.screenSize().y*1.0f/480.0f);
		    
		    _bgBackSprite2 = CCSprite.sprite(SBManager.shareInstance().getPlayBG(3));
		    _bgBackSprite2.setScaleX(SBManager.screenSize().x*1.0f/320.0f);
		    _bgBackSprite2.setScaleY(SBManager.screenSize().y*1.0f/480.0f);

		    // Centers sit at h/2, 1.5h-2 and 2.5h-4; for a 480-high screen that is 240, 718 and
		    // 1196.
		    backgroundNode.addChild(_bgBackSprite0, 0, backSpeed.x, backSpeed.y, szScreen.width/2,szScreen.height/2);
		    backgroundNode.addChild(_bgBackSprite1, 0, backSpeed.x, backSpeed.y, szScreen.width/2,szScreen.height/2+szScreen.height-2);
		    backgroundNode.addChild(_bgBackSprite2, 0, backSpeed.x, backSpeed.y, szScreen.width/2,szScreen.height/2+szScreen.height*2-4);

		    addChild(backgroundNode,BackgroundItemTags.kTagBG.value());
		    
		    // PAUSE AND UPGRADE BUTTONS
	        CCMenuItemSprite miPause = CCMenuItemSprite.item(CCSprite.sprite("pause_normal.png"), CCSprite.sprite("pause_press.png"), this, "btnPause" );
	        CCMenuItemSprite miUpgrade = CCMenuItemSprite.item(CCSprite.sprite("upgrade_normal.png"), CCSprite.sprite("upgrade_press.png"), this, "btnUpgrade" );
	        
	        SBManager.shareInstance().scaleTo(miPause);
	        SBManager.shareInstance().scaleTo(miUpgrade);
	        
	        CCMenu mnTop = CCMenu.menu(miPause,miUpgrade);
	        mnTop.alignItemsHorizontally(SBManager.shareInstance().valueTo(150));
	        mnTop.setPosition(CGPoint.make(szScreen.width/3+SBManager.shareInstance().valueTo(30),szScreen.height-SBManager.shareInstance().valueToY(60)));
	        addChild(mnTop,BackgroundItemTags.kTagInfo.value());
	        
			lbScore = CCBitmapFontAtlas.bitmapFontAtlas(SET_SCORE(0), "bitmapFont.fnt");
			SBManager.shareInstance().scaleTo(lbScore);
			lbScore.setPosition(CGPoint.make(szScreen.width / 2 , szScreen.height-SBManager.shareInstance().valueToY(150)));
			addChild(lbScore,BackgroundItemTags.kTagInfo.value());
			
			//START NEW GAME
			
			//PLAYER
			if(SBManager.shareInstance().getLv() == 0)
			{
				spPlayer = SSBlue.blueShip();
			}
			else if(SBManager.shareInstance().getLv() == 1)
			{
				spPlayer = SSRed.redShip();
			}
			else if(SBManager.shareInstance().getLv() == 2)
			{
				spPlayer = SSGreen.greenShip();
			}
			// Needs spPlayer from one of the branches above; any other level leaves it null here.
			spPlayer.setPosition(CGPoint.make(szScreen.width / 2, szScreen.height / 2));
			addChild(spPlayer,BackgroundItemTags.kTagSpaceship.value());
			SoundHandler.playBackgroundMusic(CCDirector.theApp, R.raw.music);
			// This runs last because tick uses backgroundNode, spPlayer and lbScore.
			newGame();
	}

	/**
	 * Resets the label, the shared score and the speed, then schedules tick by method name every
	 * 0.01 s; cocos2d passes tick the elapsed seconds.
	 */
	public void newGame()
	{
		lbScore.setString(SET_SCORE(0));
		SBManager.shareInstance().setfScore(0);
		
		game_speed = 1.0f;
		
		brickline = 0;
		
		this.schedule( "tick" ,0.01f);
	}

	/**
	 * Sets bGameOver first so later ticks and drags do nothing, then bursts 250 particles at the
	 * ship, removes the ship and stacks SSOver on top. spPlayer keeps pointing at the removed
	 * node; only the bGameOver guard keeps tick and ccTouchesMoved from using it.
	 */
	public void gameOver()
	{
		bGameOver = true;

		CCParticleExplosion explosion = CCParticleExplosion.node(250);
		explosion.setAutoRemoveOnFinish(true);
		explosion.setSpeed(170f);
		explosion.setAnchorPoint(CGPoint.ccp(0.5f,0.5f));
		explosion.setDuration(0.25f);
		explosion.setPosition(spPlayer.getPosition());
		addChild(explosion, 11, 9876);
		spPlayer.removeFromParentAndCleanup(true);
		
		SSOver so = new SSOver();
		addChild(so,BackgroundItemTags.kTagInfo.value());
	}
	
	/**
	 * (int)(random*10) gives a digit 0..9, and mod 3 makes k = 0 four times in ten and k = 1 or 2
	 * three times each; k picks one of three float pairs, so k = 2 passes 0.5 and 2.5. The
	 * asteroid starts hidden at the origin until tick shows it.
	 */
	public void createAstro(int no)
	{
		int k = (int)(Math.random()*10)%3;
		astros[no] = SSAstro.astroWithType(
				SBManager.shareInstance().getLv(), 
				new float[]{1.4f,0.8f,0.5f}[k%3],
				new float[]{0.8f,1.6f,2.5f}[k%3]);
			
		astros[no].setPosition(CGPoint.ccp(0, 0));
		astros[no].setVisible(false);
		addChild(astros[no],BackgroundItemTags.kTagAstro.value());
	}
	/**
	 * The node must be an SSAstro or the cast throws ClassCastException.
	 */
	public void setInvisible(CCNode node)
	{
	  ((SSAstro)node).suspendAnimation();
	  node.setVisible(false);
	}
	
	/**
	 * Menu callback found by name. It is ignored while already paused or after game over.
	 * Otherwise it raises the flag that stops tick and shows SSPause, which calls resumeGame on
	 * this layer when dismissed.
	 */
	public void btnPause(Object sender)
	{
		if(!bGamePause&&!bGameOver)
		{
			bGamePause = true;
			SSPause sp = new SSPause();
			sp.setDelegate(this);
			addChild(sp,BackgroundItemTags.kTagInfo.value());
		}
	}
	
	/**
	 * Sets bGameOver before removing anything, so tick stays inert, then clears the running scene
	 * and adds a new SBTitle to it.
	 */
	public void btnUpgrade(Object sender)
	{
		bGameOver = true;
		spPlayer.removeFromParentAndCleanup(true);
		SoundHandler.stopAllSounds();
		CCDirector.sharedDirector().getRunningScene().removeAllChildren(true);
 		CCDirector.sharedDirector().getRunningScene().addChild(new SBTitle(false));
	}
	
	public void loadMap(String szMapName)
	{

	}

	public void addBrick(CGPoint pos,int typeBrick ,float widthBrick,int lvBrick)
	{
        
	}
	
	/**
	 * Receives the elapsed seconds. The order is: scroll and wrap the background, maybe spawn,
	 * move and test asteroids, then update score, speed and milestones.
	 */
	public void tick(float time) 
	{
		if(bGameOver == false&&bGamePause == false)
		{	
		    CGSize szScreen = CCDirector.sharedDirector().winSize();

		    // Moves the parallax node down 15 units per second; a 0.016 s frame moves it 0.24.
		    backgroundNode.setPosition(CGPoint.ccpSub(backgroundNode.getPosition(), CGPoint.ccpMult(CGPoint.ccp(0, 15), time)) );
	 
		    // Iterate over all the children to check who needs to be offset to loop
		    
		    ArrayList<CCSprite> backgrounds = new ArrayList<CCSprite>(3);
		    backgrounds.add(_bgBackSprite0);
		    backgrounds.add(_bgBackSprite1);
		    backgrounds.add(_bgBackSprite2);

		    for ( CCSprite background : backgrounds)
		    {
		        // The threshold is -height*height*scaleY/480; for a 480-high sprite at scale 1
		        // that is -480. Past it, the sprite jumps up 3*screen height minus
		        // 12*screenSize.y/480, which is 1440-12 = 1428 on a 480-high screen.
		        if (backgroundNode.convertToWorldSpace(background.getPosition()).y < -background.getContentSize().getHeight() * (background.getContentSize().getHeight()*_bgBackSprite0.getScaleY())/480)    {
		        	backgroundNode.incrementOffset(CGPoint.ccp(0,szScreen.height*3-12*SBManager.screenSize().y/480),background);
		        }
		    }
			//END BG//

		    double curTime = new Date().getTime();//ms
			if (curTime > _nextAsteroidSpawn) 
			{
				float randSecs = SSGame.RANDOM_BETWEEN(0.2, 0.7);
				// The next spawn is 200 to 700 ms away; a draw of 0.45 sets it 450 ms ahead.
				_nextAsteroidSpawn = randSecs * 1000 + curTime;
				
				float randX = SSGame.RANDOM_BETWEEN(0.0, szScreen.width);
				// Spawns between one and two screen heights up, so asteroids enter from above the
				// top edge.
				float randY = SSGame.RANDOM_BETWEEN(szScreen.height, szScreen.height*2);
				// Wraps the index from 29 to 0 so the pool is reused in a ring.
				_nextAsteroid ++;
				if (_nextAsteroid >= MAX_ASTRO)
					_nextAsteroid = 0;
				
				// If the slot's asteroid is still visible, this spawn is skipped, but the timer
				// and index have already advanced.
				if(astros[_nextAsteroid] == null)
					createAstro(_nextAsteroid);
				////CHECK ATROS SET//////////////////////////////////////
				if (!astros[_nextAsteroid].getVisible()) 
				{
					astros[_nextAsteroid].setPosition(CGPoint.ccp(randX, randY));
					astros[_nextAsteroid].setVisible(true);
				}
			}
			
			for (int i = 0; i < MAX_ASTRO; i++)
			{
				if(astros[i]!=null)
				{
					CGPoint astro_pos = astros[i].getPosition();
					// The step is per tick, not per second: with speed 1.6 and game_speed 1 an
					// asteroid falls 2.6 units each tick. Hidden asteroids keep moving too.
					astro_pos.y -= astros[i].getSpeed() + game_speed;
					
					astros[i].setPosition(astro_pos);
	
					// Asteroids above the top edge are not tested, so ones still entering cannot
					// hit the ship. Asteroids more than their own height below the bottom are
					// hidden for reuse.
					if (astro_pos.y >= szScreen.height) 
					{
						
					}
					else if (astro_pos.y < -astros[i].getContentSize().getHeight()) 
					{
						astros[i].setVisible(false);
					}
					else if (astros[i].isContains(spPlayer.getBoundingBox())) 
					{
						// Returns at once, so the score and label are not updated after the game
						// ends.
						gameOver();
						return;
					}
				}
			}
			
			// The integer score therefore rises by 1 every two ticks.
			SBManager.shareInstance().setfScore(SBManager.shareInstance().getfScore()+0.5f);
			// The truncated score is 400 for both 400.0 and 400.5, so each multiple of 400 adds
			// 0.43 twice, 0.86 in all; the >1 check excludes the starting score 0.
			if((int)SBManager.shareInstance().getfScore()%400 == 0&&SBManager.shareInstance().getfScore()>1)
			{
				game_speed += 0.43;
			}
			
			lbScore.setString(SET_SCORE((int)SBManager.shareInstance().getfScore()));
			
			// SBManager's flag 1 is set once when the score reaches 12000, and flag 2 once at
			// 20000; reading each flag first keeps it from being set again.
			if((int)SBManager.shareInstance().getfScore()>=12000&&SBManager.shareInstance().isPurcharged(1)==false)
			{
				SBManager.shareInstance().setPurcharged(1);
				return;
			}
			if((int)SBManager.shareInstance().getfScore()>=20000&&SBManager.shareInstance().isPurcharged(2)==false)
			{
				SBManager.shareInstance().setPurcharged(2);
				return;
			}
		}
	}
	
	/////DELEGATE PAUSE RESUME
	@Override
	public void resumeGame() 
	{
		// Called by SSPause; clearing the flag lets the still-scheduled tick carry on.
		bGamePause = false;
	}
	
	/////ACCESSOR
	public CCParallaxNode getBackgroundNode() 
	{
		return backgroundNode;
	}

	////TOUCH
	@Override
	public boolean ccTouchesBegan(MotionEvent event) 
	{
        // convertToGL flips Android's top-left y onto cocos2d's bottom-left y; returning true
        // claims the touch.
        CGPoint  point = CGPoint.make(event.getX(), event.getY());
        ptPrevPlayerPos = CCDirector.sharedDirector().convertToGL(point);     
		return true;
	}

	@Override
	public boolean ccTouchesMoved(MotionEvent event) 
	{
		if (bGameOver == false) 
		{
			CGPoint  point = CGPoint.make(event.getX(), event.getY());
			CGPoint ptCurPlayerPos = CCDirector.sharedDirector()
					.convertToGL(point);
			CGPoint pos = spPlayer.getPosition();
			// Moving the finger from (100,200) to (110,190) shifts the ship by (10,-10).
			pos = CGPoint.ccpAdd(pos,
					CGPoint.ccpSub(ptCurPlayerPos, ptPrevPlayerPos));

			CGSize szScreen = CCDirector.sharedDirector().winSize();
			// The left, right and top edges keep the ship's whole bounding box on screen; the
			// bottom is not clamped.
			if (pos.x < spPlayer.getBoundingBox().size.width / 2
					+ 0) {
				pos.x = spPlayer.getBoundingBox().size.width / 2
						+ 0;
			}

			if (pos.x > szScreen.width
					- spPlayer.getBoundingBox().size.width / 2 - 0) {
				pos.x = szScreen.width
						- spPlayer.getBoundingBox().size.width / 2 - 0;
			}

			if (pos.y > szScreen.height
					- spPlayer.getBoundingBox().size.height / 2 - 0) {
				pos.y = szScreen.height
						- spPlayer.getBoundingBox().size.height / 2 - 0;
			}

			// Below y 0 the game ends instead of clamping, and ptPrevPlayerPos is left unchanged.
			if (pos.y < 0) 
			{
				gameOver();
			}
			else 
			{
				spPlayer.setPosition(pos);

				// Advancing the reference only after an accepted move keeps each step relative to
				// the last one.
				ptPrevPlayerPos = ptCurPlayerPos;
			}
			
		}
		return true;
	}
}
