/*
 * Base for tests that play the AIR host. Before each test it builds a GameActivity and a new
 * extension context bound to it, and records each status event as "code level". call invokes a
 * named function and then drains the main looper.
 */
package org.dorrilia.ane;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREObject;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.robolectric.Robolectric;

/** Plays the AIR host for a test: the game's activity, the extension's context and its events. */
public abstract class HostTestSupport {

	protected HostExample.GameActivity activity;
	protected FREContext context;
	protected final List<String> events = new ArrayList<String>();

	@Before
	public void startHost() {
		activity = Robolectric.buildActivity(HostExample.GameActivity.class).setup().get();
		context = new AneExtension().createContext("");
		context.setActivity(activity);
		context.setStatusListener((code, level) -> events.add(code + " " + level));
	}

	/** Wraps each value as the host hands it to a function. */
	static FREObject[] wrap(Object... values) {
		FREObject[] objects = new FREObject[values.length];
		for (int i = 0; i < values.length; i++) {
			objects[i] = new FREObject(values[i]);
		}
		return objects;
	}

	protected FREObject call(String name, Object... args) {
		// An unknown name gets null from the map, so this line throws NullPointerException.
		FREObject result = context.getFunctions().get(name).call(context, wrap(args));
		// Idling here lets events posted to the main thread reach the events list before the test
		// checks it.
		shadowOf(Looper.getMainLooper()).idle();
		return result;
	}

	/** Runs the main looper until done holds, for ten seconds at most. */
	protected static void waitFor(BooleanSupplier done) throws InterruptedException {
		// 500 rounds of 20 ms make the ten seconds. On timeout it returns silently, so the
		// caller's next assertion reports the failure.
		for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idle();
		}
	}
}
