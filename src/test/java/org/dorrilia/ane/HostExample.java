/*
 * Runs a scripted session against the extension. run builds GameActivity and starts a LoginServer
 * for the manifest's RK_GAMEID, pointing NetConstants.baseUrl at it. It then splits each script
 * line with TOKEN and either handles one of the four built-in commands or calls the named context
 * function. After each handled line the main looper is idled, and print stamps every output with
 * the milliseconds since run began.
 */
package org.dorrilia.ane;

import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.os.SystemClock;
import android.service.notification.StatusBarNotification;
import android.view.ViewGroup;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.example.test.PushManager;
import com.valtaren.net.NetConstants;
import com.valtaren.tsdk.ui.base.KOSplashActivity;
import com.valtaren.utils.Utils;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import loginserver.LoginServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Plays the AIR host under Robolectric: builds the game's activity, loads AneExtension and calls the
 * context's functions from the file that -Dexample names, one call a line ("quoted" text is a
 * String, a bare integer an int), printing each status event. Also: Wait ms, Notify title content
 * delay-ms, ClearNotification and Icon package. -Dchannel sets VALTAREN_CHANNEL.
 */
@RunWith(RobolectricTestRunner.class)
public class HostExample {

	/** The game's launcher activity. */
	public static class GameActivity extends KOSplashActivity {
		/**
		 * Set from onSplashStop. PushSplashTest reads it to time the splash.
		 */
		public boolean splashStopped;

		@Override
		public void onSplashStop() {
			splashStopped = true;
			print("onSplashStop");
		}
	}

	/**
	 * Group 1 is the text inside double quotes, with spaces kept and the quotes dropped. Group 2
	 * is any other run of non-spaces, so an unclosed quote stays in its word. For example, Pay
	 * "gem pack" 6 gives Pay, gem pack and 6.
	 */
	private static final Pattern TOKEN = Pattern.compile("\"([^\"]*)\"|(\\S+)");
	private static long start;
	/**
	 * Ids of notifications already printed, so each posted notification is printed only once
	 * across Wait steps.
	 */
	private final Set<Integer> shown = new HashSet<Integer>();

	@Test
	public void run() throws Exception {
		start = SystemClock.uptimeMillis();
		String channel = System.getProperty("channel");
		if (channel != null) {
			setChannel(channel);
		}
		GameActivity activity = Robolectric.buildActivity(GameActivity.class).setup().get();
		ViewGroup content = activity.findViewById(android.R.id.content);
		print(content.getChildCount() > 0 ? "splashscreen on screen" : "nothing on screen");

		// The game id comes from RK_GAMEID meta-data, or 0 when that key is absent. The server's
		// gid check then passes only for a game that sends that id.
		LoginServer server = new LoginServer(Utils.getIntMetaData(activity, "RK_GAMEID"));
		NetConstants.baseUrl = server.url();
		FREContext context = new AneExtension().createContext("");
		context.setActivity(activity);
		// Events dispatched during a call print before its "returned" line. Events posted to the
		// looper print when the looper is idled.
		context.setStatusListener((code, level) -> print("event " + code + " " + level));
		PushManager push = PushManager.newInstance(activity);
		NotificationManager manager = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);

		for (String line : Files.readAllLines(Paths.get(System.getProperty("example", "examples/host.txt")))) {
			List<Object> words = new ArrayList<Object>();
			Matcher m = TOKEN.matcher(line);
			while (m.find()) {
				// Quoted words stay Strings even when they look numeric. Bare words that match
				// -?\d+ become Integers: 6 becomes Integer 6, but 6.00 stays a String. A bare
				// number outside int range makes Integer.valueOf throw.
				words.add(m.group(1) != null ? m.group(1)
						: m.group(2).matches("-?\\d+") ? (Object) Integer.valueOf(m.group(2)) : m.group(2));
			}
			// The raw line is checked, so an indented # line is not skipped as a comment. A blank
			// line yields no words and is skipped.
			if (words.isEmpty() || line.startsWith("#")) {
				continue;
			}
			print("> " + line.trim());
			String name = words.get(0).toString();
			if (name.equals("Wait")) {
				// Each round sleeps 50 ms of real time and advances looper time by at most what is
				// left. For example, Wait 120 advances 50, 50 and then 20 ms. A quoted or missing
				// argument throws.
				for (int left = (Integer) words.get(1); left > 0; left -= 50) {
					Thread.sleep(50);
					shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Math.min(50, left)));
					showNotifications(manager);
				}
			} else if (name.equals("Notify")) {
				push.AddNotification((String) words.get(1), (String) words.get(2),
						System.currentTimeMillis() + (Integer) words.get(3));
			} else if (name.equals("ClearNotification")) {
				push.ClearNotification();
				print("notifications left: " + manager.getActiveNotifications().length);
			} else if (name.equals("Icon")) {
				Drawable icon = push.getAppIcon((String) words.get(1));
				Bitmap bitmap = icon == null ? null : PushManager.drawableToBitmap(icon);
				print(bitmap == null ? "no icon" : "icon " + bitmap.getWidth() + "x" + bitmap.getHeight());
			} else {
				// Any other first word names a context function. An unknown name is reported, and
				// continue skips the looper idle for that line.
				FREFunction function = context.getFunctions().get(name);
				if (function == null) {
					print("no function " + name);
					continue;
				}
				FREObject[] args = HostTestSupport.wrap(words.subList(1, words.size()).toArray());
				print(name + " returned " + function.call(context, args));
			}
			shadowOf(Looper.getMainLooper()).idle();
		}
		server.stop();
	}

	/** Sets VALTAREN_CHANNEL as the manifest would, before the activity is made. */
	static void setChannel(String channel) {
		Context app = org.robolectric.RuntimeEnvironment.getApplication();
		shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName())
				.applicationInfo.metaData.putString("VALTAREN_CHANNEL", channel);
	}

	private void showNotifications(NotificationManager manager) {
		for (StatusBarNotification posted : manager.getActiveNotifications()) {
			if (shown.add(posted.getId())) {
				Notification n = posted.getNotification();
				print("notification " + posted.getId() + " " + n.extras.getString(Notification.EXTRA_TITLE)
						+ "/" + n.extras.getString(Notification.EXTRA_TEXT));
			}
		}
	}

	static void print(String text) {
		// Prefixes the elapsed uptime right-aligned in six columns, so 1234 prints as "  1234 ms
		// text". Before run sets start, for example when another test builds GameActivity, the raw
		// uptime is printed.
		System.out.println(String.format("%6d ms  %s", SystemClock.uptimeMillis() - start, text));
	}
}
