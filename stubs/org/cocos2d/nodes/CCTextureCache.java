// Stand-in for the cocos2d-android engine, which no registry serves: no rendering, only what the game calls.
// A texture here is only the pixel size of the image, read once from assets/.
package org.cocos2d.nodes;

import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;

import org.cocos2d.types.CGSize;

public class CCTextureCache {
	private static final CCTextureCache cache = new CCTextureCache();
	private final HashMap<String, CGSize> textures = new HashMap<String, CGSize>();

	public static CCTextureCache sharedTextureCache() {
		return cache;
	}

	public CGSize addImage(String file) {
		CGSize size = textures.get(file);
		if (size == null) {
			BitmapFactory.Options bounds = new BitmapFactory.Options();
			bounds.inJustDecodeBounds = true;
			try (InputStream in = CCDirector.theApp.getAssets().open(file)) {
				BitmapFactory.decodeStream(in, null, bounds);
			} catch (IOException e) {
				throw new IllegalArgumentException("no image " + file, e);
			}
			size = CGSize.make(bounds.outWidth, bounds.outHeight);
			textures.put(file, size);
		}
		return size;
	}
}
