/*
 * Forwards a logout request with the action string "logout" for the current Activity to
 * RkCommplatform and returns null. It only prints any exception, so ActionScript gets no failure
 * event from here.
 */
package com.valtaren.ane.function;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.valtaren.ane.uitls.MyLog;
import com.valtaren.tsdk.platform.RkCommplatform;

public class AneLogoutFunction implements FREFunction {
	public static final String TAG = "AneLogoutFunction";
	public FREContext context;

	@Override
	public FREObject call(FREContext contexts, FREObject[] object) {
		context = contexts;
		MyLog.v(TAG, "AneLogoutFunction--->");

		try {
			RkCommplatform.getInstance().rkLogout(context.getActivity(),
					"logout");
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}
}
