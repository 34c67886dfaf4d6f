/*
 * Reads application meta-data from the manifest. Both readers go through getMetaData, which falls
 * back to an empty Bundle, so they never see null.
 */
package com.valtaren.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

public class Utils {

	/**
	 * 读取application的meta-data,数字也以文本返回,没有时返回null
	 */
	public static String getStrMetaData(Context ctx, String name) {
		Object value = getMetaData(ctx).get(name);
		return value == null ? null : value.toString();
	}

	/**
	 * 读取application的meta-data,没有时返回0
	 */
	public static int getIntMetaData(Context ctx, String name) {
		// A key that holds text also yields 0, because Bundle.getInt returns its default on a type
		// mismatch.
		return getMetaData(ctx).getInt(name);
	}

	private static Bundle getMetaData(Context ctx) {
		try {
			Bundle metaData = ctx.getPackageManager().getApplicationInfo(
					ctx.getPackageName(), PackageManager.GET_META_DATA).metaData;
			if (metaData != null) {
				return metaData;
			}
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return new Bundle();
	}
}
