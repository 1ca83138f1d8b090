package com.evberio.spaceblast.manage;

import android.content.Context;
import android.media.MediaPlayer;

import org.cocos2d.utils.collections.IntMap;

public class SoundHandler {

	/**
	 * Players are keyed by resource id. Music started again releases its earlier player first;
	 * an effect played again replaces the entry, so stopAllSounds reaches only its latest player.
	 */
	private static IntMap<MediaPlayer> sounds = new IntMap<MediaPlayer>(2);

	public static void playBackgroundMusic(Context ctx, final int id){
		MediaPlayer background = MediaPlayer.create(ctx, id);
		background.setVolume(15f, 15f);
		MediaPlayer earlier = sounds.get(id);
		if (earlier != null) {
			earlier.reset();
			earlier.release();
		}
		sounds.put(id, background);
		background.setLooping(true);
		background.start();		
	}

	public static void playEffect(Context ctx, final int id){
		MediaPlayer effect = MediaPlayer.create(ctx, id);
		effect.setVolume(20f, 20f);
		sounds.put(id, effect);
		effect.setLooping(false);
        effect.start();

        // A finished effect removes itself from the map and frees its player.
        effect.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
			public void onCompletion(MediaPlayer mediaPlayer) {
                if (mediaPlayer != null) {
                    sounds.remove(id);
                    mediaPlayer.reset();
                    mediaPlayer.release();
                }
            }
        });
	}

	/**
	 * Players released here cannot be reused; the map is emptied so the play methods create new
	 * ones.
	 */
	public static void stopAllSounds(){
		//Stop all the sounds and background music
		for(IntMap.Entry<MediaPlayer> mp : sounds){
			mp.getValue().reset();
			mp.getValue().release();
		}
        sounds.clear();
	}
}
