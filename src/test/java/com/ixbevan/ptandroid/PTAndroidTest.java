/*
 * Runs PTAndroid's static helpers under Robolectric and checks their effects through shadows: the
 * permission state codes, the recorded permission request, the window's UI flags, and which thread
 * may fetch the advertising id.
 */
package com.ixbevan.ptandroid;

import static android.Manifest.permission.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import com.unity3d.player.UnityPlayer;
import java.util.concurrent.CompletableFuture;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class PTAndroidTest
{
	/**
	 * JUnit makes a new instance for each test, so every test gets a fresh Activity, put in the
	 * shared static field before the test runs.
	 */
	private final Activity activity = UnityPlayer.currentActivity = Robolectric.setupActivity(Activity.class);

	@Test
	public void permissionState()
	{
		// Expected codes are -1 when denied with no rationale, 0 once a rationale is due, and 1
		// after a grant.
		assertEquals(-1, PTAndroid.GetPermissionState(CAMERA));
		shadowOf(activity.getPackageManager()).setShouldShowRequestPermissionRationale(CAMERA, true);
		assertEquals(0, PTAndroid.GetPermissionState(CAMERA));
		shadowOf(activity.getApplication()).grantPermissions(CAMERA);
		assertEquals(1, PTAndroid.GetPermissionState(CAMERA));
	}

	@Test
	public void requestPermission()
	{
		String[] asked = {CAMERA, RECORD_AUDIO};
		PTAndroid.RequestPermission(42, asked);
		assertEquals(42, shadowOf(activity).getLastRequestedPermission().requestCode);
		assertArrayEquals(asked, shadowOf(activity).getLastRequestedPermission().requestedPermissions);
	}

	@Test
	public void onResume()
	{
		PTAndroid.onResume();
		// the six immersive flags
		assertEquals(0x1706, activity.getWindow().getDecorView().getSystemUiVisibility());
	}

	@Test(expected = IllegalStateException.class)
	public void advertisingId() throws Exception
	{
		// Passes only if the call on a pool thread returns null and the direct call on the test
		// thread then throws.
		assertNull(CompletableFuture.supplyAsync(PTAndroid::GetAdvertisingId).get());
		PTAndroid.GetAdvertisingId();
	}
}
