/*
 * Starts the platform login on the current Activity with the action string "login" and returns
 * null. An exception is printed rather than reported to ActionScript.
 */
package com.valtaren.ane.function;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.valtaren.ane.uitls.MyLog;
import com.valtaren.tsdk.platform.RkCommplatform;

public class AneLoginFunction implements FREFunction {
	public static final String TAG = "AneLoginFunction";

	@Override
	public FREObject call(FREContext context, FREObject[] object) {
		MyLog.v(TAG, "AneLoginFunction--->");
		try {
			MyLog.e("登陆方法之前", "*******调用登陆方法之前*********");
			RkCommplatform.getInstance().rkLogin(context.getActivity(), "login");
			MyLog.e("登陆方法之后", "*******调用登陆方法后*********");
		} catch (Exception e) {
			e.printStackTrace();
		}

		return null;
	}
}
