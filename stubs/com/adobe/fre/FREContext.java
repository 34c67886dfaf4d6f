// Stand-in for the AIR runtime's FREContext (the AIR runtime can't be had here): the host hands in
// its activity and a listener, which sees every status event that the extension dispatches.
package com.adobe.fre;

import android.app.Activity;

import java.util.Map;

public abstract class FREContext {

	/** What the host sees of the status events that go to ActionScript. */
	public interface StatusListener {
		void onStatusEvent(String code, String level);
	}

	private Activity activity;
	private StatusListener listener;

	public abstract Map<String, FREFunction> getFunctions();

	public abstract void dispose();

	public Activity getActivity() {
		return activity;
	}

	public void setActivity(Activity activity) {
		this.activity = activity;
	}

	public void setStatusListener(StatusListener listener) {
		this.listener = listener;
	}

	/**
	 * This stub calls the listener at once on the caller's thread and drops the event when no
	 * listener is set. AIR instead delivers the event to ActionScript asynchronously.
	 */
	public void dispatchStatusEventAsync(String code, String level) {
		if (listener != null) {
			listener.onStatusEvent(code, level);
		}
	}
}
