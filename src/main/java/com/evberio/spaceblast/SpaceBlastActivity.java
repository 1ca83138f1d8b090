/*
 * Hosts the game in a full-screen, portrait, screen-on activity whose only view is a cocos2d GL
 * surface. onCreate builds that surface, and every onStart attaches it to the shared director and
 * runs a fresh title scene, replacing any scene still running. onPause silences all sounds and
 * pauses the director, onResume resumes it, and onStop finishes the activity, so leaving the
 * foreground ends it.
 */
package com.evberio.spaceblast;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import com.evberio.spaceblast.manage.SoundHandler;
import com.evberio.spaceblast.scene.SBTitle;
import com.revmob.RevMobDevs;

import org.cocos2d.layers.CCScene;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.opengl.CCGLSurfaceView;

public class SpaceBlastActivity extends Activity {

    private CCGLSurfaceView mGLSurfaceView=null;
    private CCScene scene=null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
    	super.onCreate(savedInstanceState);
    	// A non-null state bundle means the activity is being recreated; the process is killed
    	// instead of restoring from that state.
    	if(savedInstanceState != null){
			android.os.Process.killProcess(android.os.Process.myPid());
		}
		RevMobDevs.showPopup(this, "YOUR_REVMOB_APP_ID");
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                             WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
                             WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        mGLSurfaceView = new CCGLSurfaceView(this);
        setContentView(mGLSurfaceView);
    }
    @Override
    public void onStart(){
    	super.onStart();
    	setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    	init();
    }
    public void showNewsScreen(){
    }
    public void showInfoScreen(){
    }

    public void hideInfoScreen(){
    }
    public void upgradeToPro(){
    }
    /**
     * The director is a process-wide singleton, so a scene from an earlier start can still be
     * running here; it is cleared, popped and cleaned up before the new title scene is run.
     */
    private void init() {
        CCDirector.sharedDirector().attachInView(mGLSurfaceView);

        // A frame interval of 1/60 s, about 60 frames per second.
        CCDirector.sharedDirector().setAnimationInterval(1/60f);
        scene = SBTitle.scene();

        if (CCDirector.sharedDirector().getRunningScene() != null) {
            CCScene sce = CCDirector.sharedDirector().getRunningScene();
            sce.removeAllChildren(true);
            CCDirector.sharedDirector().popScene();

            sce.removeFromParentAndCleanup(true);
        }

        CCDirector.sharedDirector().runWithScene(scene);
    }

    @Override
    public void onPause() {
        super.onPause();
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // Releases every tracked media player so no music keeps playing while paused.
        SoundHandler.stopAllSounds();
        
        CCDirector.sharedDirector().onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        System.gc();
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        CCDirector.sharedDirector().onResume();
    }

    @Override
    public void onStop() {
        super.onStop();
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        finish();
    }

    @Override
    public boolean onSearchRequested() {
        return super.onSearchRequested();
    }
    
    @Override
	protected void onDestroy() {
    	super.onDestroy();
	}
}
