/*
 * Asks RkCommplatform to exit through the current Activity and reports the outcome to ActionScript
 * as status events: onThirdExiterProvide with "1", or Exit with "0". The function itself returns
 * null.
 */
package com.valtaren.ane.function;

import android.app.Activity;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.valtaren.ane.uitls.MyLog;
import com.valtaren.callbackinterface.QuitCallback;
import com.valtaren.tsdk.platform.RkCommplatform;

public class AneExitFunction implements FREFunction {
	public static final String TAG = "AneInitFunction";
	public FREContext context;

	@Override
	public FREObject call(final FREContext contexts, FREObject[] object) {
		context = contexts;
		MyLog.v(TAG, "AneInitFunction--->");
		final Activity act = context.getActivity();

		try {
			RkCommplatform.getInstance().rkExit(act, new QuitCallback() {

				@Override
				public void onThirdExiterProvide() {
					context.dispatchStatusEventAsync("onThirdExiterProvide", "1");
					MyLog.v(TAG, "退出接口，onThirdExiterProvide");
				}
				
				@Override
				public void onExit() {
					context.dispatchStatusEventAsync("Exit", "0");
					MyLog.v(TAG, "退出成功");
				}
			});
		} catch (Exception e) {
			e.printStackTrace();
		}

		return null;
	}
}
