// Stand-in for the AIR runtime's FREObject (the AIR runtime can't be had here): one ActionScript
// value, a String or an Integer, which the host wraps for a call.
package com.adobe.fre;

public class FREObject {

	private final Object value;

	public FREObject(Object value) {
		this.value = value;
	}

	/**
	 * A type mismatch throws ClassCastException here, not AIR's FRETypeMismatchException.
	 */
	public String getAsString() {
		return (String) value;
	}

	public int getAsInt() {
		return (Integer) value;
	}
}
