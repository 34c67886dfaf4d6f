/*
 * Robolectric tests of PushManager's timed notifications, clearing and app icon, and of
 * GameActivity's splash. Only the "uc" channel keeps a splash view, and it stops the splash after
 * 1500 ms of looper time. startGame resets PushManager's singleton, builds a GameActivity and
 * binds a PushManager and the shadow NotificationManager to it.
 */
package org.dorrilia.ane;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.ViewGroup;

import com.example.test.PushManager;

import java.lang.reflect.Field;
import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNotificationManager;

@RunWith(RobolectricTestRunner.class)
public class PushSplashTest {

	private HostExample.GameActivity activity;
	private PushManager push;
	private ShadowNotificationManager notifications;

	@Before
	public void startGame() throws Exception {
		// PushManager keeps the first activity it is given; each test has a new application.
		Field instance = PushManager.class.getDeclaredField("_instance");
		instance.setAccessible(true);
		// A null _instance lets newInstance below bind to this test's activity.
		instance.set(null, null);
		activity = Robolectric.buildActivity(HostExample.GameActivity.class).setup().get();
		push = PushManager.newInstance(activity);
		notifications = shadowOf((NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE));
	}

	private String shown(int id) {
		Notification n = notifications.getNotification(id);
		// Returns the title and text, joined by a slash, of the notification posted under that id,
		// or null if none is posted.
		return n == null ? null : n.extras.getString(Notification.EXTRA_TITLE) + "/" + n.extras.getString(Notification.EXTRA_TEXT);
	}

	@Test
	public void notificationsArePostedWhenTheirTimeComes() throws Exception {
		long now = System.currentTimeMillis();
		// The notifications are added in reverse due order. The asserts expect ids in posting
		// order, so the earlier-due "a" gets 100 and "b" gets 101.
		push.AddNotification("b", "second", now + 1500);
		push.AddNotification("a", "first", now + 500);
		// These are real sleeps with no looper idling, so posting must not wait on the main
		// looper. At 1200 ms only the 500 ms notification is due. By 2700 ms the 1500 ms one is
		// due too.
		Thread.sleep(1200);
		assertEquals("a/first", shown(100));
		assertEquals(1, notifications.size());
		Thread.sleep(1500);
		assertEquals("b/second", shown(101));
		assertEquals(2, notifications.size());
	}

	@Test
	public void clearCancelsEveryNotification() throws Exception {
		// Due at once, with 300 ms allowed for it to be posted before clearing.
		push.AddNotification("a", "first", System.currentTimeMillis());
		Thread.sleep(300);
		assertEquals(1, notifications.size());
		push.ClearNotification();
		assertEquals(0, notifications.size());
	}

	@Test
	public void appIconAndItsBitmap() {
		Drawable icon = push.getAppIcon(activity.getPackageName());
		Bitmap bitmap = PushManager.drawableToBitmap(icon);
		assertEquals(icon.getIntrinsicWidth(), bitmap.getWidth());
		assertTrue(bitmap.getWidth() > 0);
		// An unknown package must give null, not an exception.
		assertNull(push.getAppIcon("no.such.package"));
	}

	@Test
	public void ucChannelShowsTheSplashFor1500Ms() {
		HostExample.setChannel("uc");
		long start = SystemClock.uptimeMillis();
		HostExample.GameActivity uc = Robolectric.buildActivity(HostExample.GameActivity.class).setup().get();
		assertEquals(1, ((ViewGroup) uc.findViewById(android.R.id.content)).getChildCount());
		// This advances the clock to exactly start + 1499, after subtracting the time building
		// took. The splash is not stopped yet, and one more millisecond stops it.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(start + 1499 - SystemClock.uptimeMillis()));
		assertFalse(uc.splashStopped);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
		assertTrue(uc.splashStopped);
	}

	@Test
	public void otherChannelsStopTheSplashAtOnce() {
		// With no channel set, the splash stopped during setup and the content view is empty.
		assertTrue(activity.splashStopped);
		assertEquals(0, ((ViewGroup) activity.findViewById(android.R.id.content)).getChildCount());
	}
}
