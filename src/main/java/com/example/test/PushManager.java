/*
 * Schedules notifications for a given time and posts them from a background thread.
 * AddNotification builds a notification with a custom layout and stores it in a map keyed by its
 * time. If no MineTimer is running, it starts one, which posts each entry once its time has passed
 * and stops when the map is empty. The map and the running flag are shared between the caller's
 * thread and that thread. newInstance(Activity) must run before the no-argument newInstance, and
 * the system notification service is fetched lazily on the first add or clear.
 */
package com.example.test;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.widget.RemoteViews;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

public class PushManager {
	private static PushManager _instance = null;
	private Activity context = null;
	private NotificationManager manager = null;
	/**
	 * Incremented on each post, so every posted notification gets its own id and none replaces
	 * another.
	 */
	private int nextId = 100;
	private HashMap<Long, Notification> notis = new HashMap<Long, Notification>();
	private boolean timerRunning = false;

	private PushManager(Activity context) {
		this.context = context;
	}
	
	/**
	 * Returns null until newInstance(Activity) has created the instance.
	 */
	public static PushManager newInstance() {
		return _instance;
	}

	/**
	 * Creates the instance only on the first call; later calls return it and ignore their Activity
	 * argument.
	 */
	public static PushManager newInstance(Activity context) {
		if (_instance == null) {
			_instance = new PushManager(context);
		}
		return _instance;
	}

	/** 初始化 **/
	private void initNotification() {
		if (manager == null) {
			manager = (NotificationManager) context
					.getSystemService(Context.NOTIFICATION_SERVICE);
			log("init");
		} else {
			log("not init");
		}
	}

	/***
	 * 添加通知
	 * **/
	public void AddNotification(String title, String content, long time) {
		// Sets manager before any MineTimer thread can start, since that thread calls
		// manager.notify without fetching the service itself.
		initNotification();
		log("title:" + title);
		log("content:" + content);
		log("time:" + time);
		Resources res = context.getResources();
		// Looks up the launcher icon by name at run time; getIdentifier returns 0 if no such
		// drawable exists.
		int drawId = res.getIdentifier("ic_launcher", "drawable",
				context.getPackageName());
		Notification baseNF = new Notification(drawId, title, time);
		baseNF.tickerText = content;
		baseNF.flags |= Notification.FLAG_AUTO_CANCEL;
		// Tapping the notification opens the same Activity class that created the manager.
		Intent intent = new Intent(context, context.getClass());
		PendingIntent pd = PendingIntent.getActivity(context, 0, intent, 0);
		baseNF.when = time;
		baseNF.setLatestEventInfo(context, title, content, pd);
		int layoutId = res.getIdentifier("my_notification", "layout", context.getPackageName());
		log("layoutId:" + layoutId);
		RemoteViews rv = new RemoteViews(context.getPackageName(),
				layoutId);
		/** 标题 **/
		int titleId = res.getIdentifier("title", "id",
				context.getPackageName());
		rv.setTextViewText(titleId, title);
		/** 内容 **/
		int contentId = res.getIdentifier("content", "id",
				context.getPackageName());
		log("contentId:" + contentId);
		rv.setTextViewText(contentId, content);
		
		// Replaces the content view set by setLatestEventInfo, so the custom layout with the title
		// and content texts is what gets shown.
		baseNF.contentView = rv;
		// Keyed by time, so adding two notifications with the same time keeps only the later one.
		// notis and timerRunning are shared with the MineTimer thread, so both are used under notis'
		// lock.
		synchronized (notis) {
			notis.put(time, baseNF);
			// timerRunning keeps a single MineTimer thread running; the thread clears it once the map
			// is empty.
			if(notis.size()>0 && !timerRunning) {
				timerRunning = true;
				Thread thread = new Thread(new MineTimer());
				thread.start();
			}
		}
	}

	/** 每 500 毫秒检查一次，发出已到时间的通知，全部发出后结束 **/
	private class MineTimer implements Runnable {
		@Override
		public void run() {
			ArrayList<Long> keys = new ArrayList<Long>();
			while (true) {
				long currTime = System.currentTimeMillis();
				synchronized (notis) {
					Iterator<Long> its = notis.keySet().iterator();
					while(its.hasNext()) {
						long time = its.next();
						// Example: an entry added with time = now + 1200 fails this test on the
						// first passes and is posted on the first pass after its time, at most
						// about 500 ms late.
						if(time<=currTime) {
							Notification nf = notis.get(time);
							keys.add(time);
							manager.notify(nextId++, nf);
						}
					}
					// Keys are removed after the loop because removing from the map while
					// iterating its key set would throw ConcurrentModificationException.
					for (int i = 0;i<keys.size();i++) {
						notis.remove(keys.get(i));
					}
					keys.clear();
					// The flag is cleared under the same lock AddNotification uses, so an add that
					// arrives after this point starts a new thread instead of being missed.
					if(notis.size()<=0) {
						timerRunning = false;
						break;
					} else {
						try {
							// Waiting on notis lets AddNotification take its lock meanwhile; nothing
							// notifies it, so this is a 500 ms pause.
							notis.wait(500);
						} catch (InterruptedException e) {
							e.printStackTrace();
						}
					}
				}
			}
		}
	}
	
	/**
	 * 将drawable对象转成bitmap
	 * */
	public static Bitmap drawableToBitmap(Drawable drawable) {
	       // Drawables without an intrinsic size report -1, and createBitmap rejects sizes not
	       // above zero, so such a drawable is drawn into 1x1.
	       int width = Math.max(drawable.getIntrinsicWidth(), 1);
	       int height = Math.max(drawable.getIntrinsicHeight(), 1);
	       /** 不透明时使用 RGB_565 **/
	       Bitmap bitmap = Bitmap.createBitmap(width, height,
	                                   drawable.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888
	                                                                      : Bitmap.Config.RGB_565);
	       Canvas canvas = new Canvas(bitmap);
	       drawable.setBounds(0, 0, width, height);
	       drawable.draw(canvas);

	      return bitmap;
	}
	
	/**
	 *   获取相应包名的图标
	 ***/
	public Drawable getAppIcon(String packname){  
         Drawable icon = null;  
         try {  
        	 PackageManager pm = context.getPackageManager();
             // Returns null, after printing the exception, when no package with this name is
             // installed.
             ApplicationInfo info = pm.getApplicationInfo(packname, 0);  
             icon = info.loadIcon(pm);
         } catch (PackageManager.NameNotFoundException e) {  
             e.printStackTrace();  
         }  
        return icon;  
    }
	
	/**清除通知栏上所有**/
	public void ClearNotification() {
		// Fetches the service first so clearing works even before any add. Entries still waiting
		// in the map are kept and get posted later.
		initNotification();
		manager.cancelAll();
	}
	
	public void log(String str) {
		for (int i = 0; i < 20; i++) {
			Log.e("1111111111111111111111111",str);
		}
	}
}
