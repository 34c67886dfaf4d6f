/*
 * Starts RkCommplatform initialisation on the current Activity and reports the result as an Init
 * status event.
 */
package com.valtaren.ane.function;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.valtaren.ane.uitls.MyLog;
import com.valtaren.callbackinterface.RkInitCallback;
import com.valtaren.tsdk.platform.RkCommplatform;

public class AneInitFunction implements FREFunction {
	public static final String TAG = "AneInitFunction";
	public FREContext context;

	@Override
	public FREObject call(final FREContext contexts, FREObject[] object) {
		context = contexts;
		System.out.println("abc====init===");
		MyLog.e(TAG, "AneInitFunction--->");

		try {
			RkCommplatform.getInstance().rkInit(context.getActivity(),
					new RkInitCallback() {
						@Override
						public void onSuccess(int resultCode) {
							// Only result code 0 maps to "0". Any other code, for example 2, is
							// sent as "1", and the exact code appears only in the log.
							if (resultCode == 0) {
								context.dispatchStatusEventAsync("Init", "0");
							} else {
								context.dispatchStatusEventAsync("Init", "1");
							}
							MyLog.e(TAG, "初始化成功返回值：" + resultCode);
						}
					});
		} catch (Exception e) {
			e.printStackTrace();
		}

		return null;
	}
}
