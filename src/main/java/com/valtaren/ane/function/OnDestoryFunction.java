/*
 * Forwards a call from the AIR host to the RkCommplatform singleton. It gives rkOnDestory the
 * calling context's activity and ignores the argument array.
 */
package com.valtaren.ane.function;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.valtaren.ane.uitls.MyLog;
import com.valtaren.tsdk.platform.RkCommplatform;

public class OnDestoryFunction implements FREFunction {
	public static final String TAG = "OnDestoryFunction";
	public FREContext context;

	@Override
	public FREObject call(FREContext contexts, FREObject[] object) {
		// Replaced on every call. A null context throws inside the try below, so the exception is
		// caught there.
		context = contexts;
		MyLog.v(TAG, "OnDestoryFunction--->");
		try {
			// Passes the host activity to the SDK Destory hook; exceptions are printed and null is
			// returned.
			RkCommplatform.getInstance().rkOnDestory(context.getActivity());
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}
}
