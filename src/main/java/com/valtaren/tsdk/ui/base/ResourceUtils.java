/*
 * Looks up a resource id by name through Resources.getIdentifier, searching the context's own
 * package.
 */
package com.valtaren.tsdk.ui.base;

import android.content.Context;

public class ResourceUtils {

	/**
	 * 按名字取layout的id,没有时返回0
	 */
	public static int getLayout(String name, Context ctx) {
		return ctx.getResources().getIdentifier(name, "layout", ctx.getPackageName());
	}
}
