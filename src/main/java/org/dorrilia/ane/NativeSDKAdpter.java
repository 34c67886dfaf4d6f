/*
 * A FREFunction whose call ignores its context and arguments and always returns null.
 */
package org.dorrilia.ane;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

public class NativeSDKAdpter implements FREFunction{

	@Override
	public FREObject call(FREContext context, FREObject[] args) {
		return null;
	}

}
