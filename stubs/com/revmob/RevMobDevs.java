// Stand-in for the RevMob ad service, which no registry serves: it shows no ad and only logs the
// request, so that a run can see that a popup was asked for.
package com.revmob;

import android.app.Activity;
import android.util.Log;

public class RevMobDevs {
	public static void showPopup(Activity activity, String appId) {
		Log.i("RevMob", "popup asked for, app id " + appId);
	}
}
