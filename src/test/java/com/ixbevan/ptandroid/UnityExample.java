/*
 * Drives PTAndroid as Unity would, in one Robolectric test that makes no assertions and only
 * prints each result.
 */
package com.ixbevan.ptandroid;

import static android.Manifest.permission.*;

import android.app.Activity;
import com.unity3d.player.UnityPlayer;
import java.util.concurrent.CompletableFuture;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

// Plays Unity's part.
@RunWith(RobolectricTestRunner.class)
public class UnityExample
{
	@Test
	public void run() throws Exception
	{
		Activity activity = UnityPlayer.currentActivity = Robolectric.setupActivity(Activity.class);
		PTAndroid.onResume();
		System.out.println("UI flags: " + activity.getWindow().getDecorView().getSystemUiVisibility());
		System.out.println("Camera: " + PTAndroid.GetPermissionState(CAMERA));
		PTAndroid.RequestPermission(7, new String[] {CAMERA, RECORD_AUDIO});
		System.out.println("Asked, code 7");
		// Called on a pool thread, because the test class expects a direct call on the test thread
		// to throw IllegalStateException.
		System.out.println("Advertising id: " + CompletableFuture.supplyAsync(PTAndroid::GetAdvertisingId).get());
	}
}
