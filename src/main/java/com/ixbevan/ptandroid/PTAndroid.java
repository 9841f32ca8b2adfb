/*
 * Static helpers that act on Unity's current activity: they report and request runtime
 * permissions, reapply full-screen immersive flags on resume, and fetch the Google advertising ID.
 * Every method reads UnityPlayer.currentActivity at call time, so a live activity is required.
 */
package com.ixbevan.ptandroid;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.View;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.unity3d.player.UnityPlayer;

import java.io.IOException;

public class PTAndroid
{
	// 1 = granted, 0 = denied but a rationale can be shown, -1 = denied without rationale
	public static int GetPermissionState(String permission)
	{
		Activity activity = UnityPlayer.currentActivity;
		int ret = ContextCompat.checkSelfPermission(activity, permission);
		if(ret==PackageManager.PERMISSION_GRANTED)
			return 1;
		else
		{
			// A false result here also covers a permission that has never been requested, so -1
			// does not prove a permanent denial.
			if(!ActivityCompat.shouldShowRequestPermissionRationale(activity ,permission))
				return -1;
			else
				return 0;
		}
	}

	public static void RequestPermission(int code, String[] permissions)
	{
		Activity activity = UnityPlayer.currentActivity;
		// Returns at once; the outcome arrives in the activity's onRequestPermissionsResult with
		// this same code.
		ActivityCompat.requestPermissions(activity, permissions, code);
	}

	public static void onResume()
	{
		GoImmersive();
		Log.d("Immersive Mode Activity", "onResume Called!");
	}

	private static void GoImmersive()
	{
		// Sticky immersive flags need API 19, so older devices keep their system bars.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
		{
			UnityPlayer.currentActivity.getWindow().getDecorView().
					setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
							View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
							View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN |
							View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
		}
	}

	public static String GetAdvertisingId()
	{
		try
		{
			Activity activity = UnityPlayer.currentActivity;
			// This call blocks and must run off the main thread.
			AdvertisingIdClient.Info adInfo = AdvertisingIdClient.getAdvertisingIdInfo(activity);
			return adInfo.getId();
		}
		catch (GooglePlayServicesRepairableException|GooglePlayServicesNotAvailableException|IOException e )
		{
			// Callers get null when Play Services is missing or unreachable; other exceptions
			// still propagate.
			return null;
		}
	}
}
