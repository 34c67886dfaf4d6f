/*
 * Forwards a call from the AIR host to the RkCommplatform singleton. It gives rkOnResume the
 * calling context's activity and ignores the argument array.
 */
package com.valtaren.ane.function;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.valtaren.ane.uitls.MyLog;
import com.valtaren.tsdk.platform.RkCommplatform;

public class OnResumeFunction implements FREFunction {
	public static final String TAG = "OnResumeFunction";
	public FREContext context;

	@Override
	public FREObject call(FREContext contexts, FREObject[] object) {
		// Replaced on every call. A null context throws inside the try below, so the exception is
		// caught there.
		context = contexts;
		MyLog.v(TAG, "OnResumeFunction--->");
		try {
			// Passes the host activity to the SDK Resume hook; exceptions are printed and null is
			// returned.
			RkCommplatform.getInstance().rkOnResume(context.getActivity());
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}
}
