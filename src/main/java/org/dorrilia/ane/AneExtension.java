/*
 * AIR runtime entry point. createContext builds one UAneContext on the first call and returns that
 * same object afterwards, ignoring the type string s.
 */
package org.dorrilia.ane;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREExtension;
import com.valtaren.tsdk.ane.UAneContext;

public class AneExtension implements FREExtension {

	private FREContext context;

	@Override
	public FREContext createContext(String s) {
		if (context == null) {
			context = new UAneContext();
		}
		return context;
	}

	@Override
	public void dispose() {
	}

	@Override
	public void initialize() {
	}
}
