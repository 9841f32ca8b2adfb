// Stand-in for Unity's class: only the field PTAndroid reads.
package com.unity3d.player;

import android.app.Activity;

public class UnityPlayer
{
	public static Activity currentActivity;
}
