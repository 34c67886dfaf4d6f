// Stand-in for the AIR runtime's FREExtension (the AIR runtime can't be had here): the class that
// the host loads and asks for a context.
package com.adobe.fre;

public interface FREExtension {

	FREContext createContext(String contextType);

	void dispose();

	void initialize();
}
