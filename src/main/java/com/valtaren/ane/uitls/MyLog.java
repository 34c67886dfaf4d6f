/*
 * Thin wrappers that send verbose and error logs to android.util.Log.
 */
package com.valtaren.ane.uitls;

import android.util.Log;

public class MyLog {

	public static void v(String tag, String msg) {
		Log.v(tag, msg);
	}

	public static void e(String tag, String msg) {
		Log.e(tag, msg);
	}
}
