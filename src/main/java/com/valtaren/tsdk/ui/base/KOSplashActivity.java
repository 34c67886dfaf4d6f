/*
 * Base splash activity whose subclasses implement onSplashStop. On every resume, onSplashStop runs
 * either at once or 1500 ms after a splash layout is shown. The splash appears only when the
 * VALTAREN_CHANNEL meta-data equals "uc" and a drawable named ko_splash_image_0 exists.
 */
package com.valtaren.tsdk.ui.base;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.valtaren.utils.MyLog;
import com.valtaren.utils.Utils;

public abstract class KOSplashActivity extends Activity {

	private static final String TAG = "KOSplashActivity";
	private boolean isSplash = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// 隐藏标题栏
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		// 设置全屏
		this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		// The title-bar and fullscreen requests come before super.onCreate and before any content
		// view is set, because Android rejects feature requests once content exists.
		super.onCreate(savedInstanceState);
		//UC版本的启动画面专用
		MyLog.i(TAG, Utils.getStrMetaData(this, "VALTAREN_CHANNEL"));
		if ("uc".equals(Utils.getStrMetaData(this, "VALTAREN_CHANNEL"))) {

			String resourcePrefix = "ko_splash_image_";
			int count = 0;
			// With count fixed at 0, this looks up only ko_splash_image_0. getIdentifier returns 0
			// when that drawable is absent, which leaves isSplash false.
			int resourceId = getResources().getIdentifier(resourcePrefix + count, "drawable", this.getPackageName());
			if (resourceId != 0) {
				isSplash = true;
			}
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// isSplash is never reset, so every resume shows the splash again and calls onSplashStop
		// again.
		if (isSplash) {
			MyLog.i(TAG, "-------\u93c8\u5910\u68ef\u705e\ufffd-----");
			startAnimationFrom();
		} else {
			MyLog.i(TAG, "-------\u93c3\u72bb\u68ef\u705e\ufffd-----");
			onSplashStop();
		}
	}

	private void startAnimationFrom() {
		LayoutInflater inflater = LayoutInflater.from(this);
		View startView = inflater.inflate(ResourceUtils.getLayout("splashscreen", this), null);
		this.setContentView(startView);
		Runnable runnable = new Runnable() {
			@Override
			public void run() {
				onSplashStop();
			}
		};
		// The Handler binds to the calling thread's looper, here the main thread, so onSplashStop
		// runs on the UI thread after 1500 ms.
		new Handler().postDelayed(runnable, 1500);
	}

	public abstract void onSplashStop();

}
