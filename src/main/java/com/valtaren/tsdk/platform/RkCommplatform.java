/*
 * Serves as the single public entry point for the SDK. It implements SDKInterface and forwards
 * most calls, with their arguments unchanged, to the RKPlatformManager instance held in Channel.
 * Callers get the one instance through getInstance, then initialize, set the user listener, log in
 * and pay, and relay activity lifecycle events. Restart, stop and activity results are accepted
 * but do nothing here, and the error code is always zero.
 */
package com.valtaren.tsdk.platform;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.valtaren.callbackinterface.QuitCallback;
import com.valtaren.callbackinterface.RkInitCallback;
import com.valtaren.callbackinterface.RkPayCallback;
import com.valtaren.callbackinterface.RkUserListener;
import com.valtaren.factory.PayMsgInfo;
import com.valtaren.factory.SDKInterface;
import com.valtaren.tsdk.RKPlatformManager;
import com.valtaren.tsdk.entity.LoginUserInfo;
import com.valtaren.tsdk.entity.RkPayInfos;

import java.util.Map;

/**
 * 对外的SDK接口管理类
 *
 */
public class RkCommplatform implements SDKInterface {

	/**
	 * Captured once when the singleton is constructed. It is public, so other code can reach the
	 * manager directly.
	 */
	public RKPlatformManager Channel = RKPlatformManager.getInstance();

	private static class Singleton {
		/**
		 * The JVM initializes this holder class, and so creates the instance, only when
		 * getInstance first reads it.
		 */
		private static RkCommplatform instance = new RkCommplatform();
	}

	private RkCommplatform() {

	}

	/**
	 * 获取实例对象
	 * @return
	 */
	public static RkCommplatform getInstance() {
		return Singleton.instance;
	}

	/**
	 * 初始化
	 * @param act
	 * @param initCallback
	 */
	@Override
	public void rkInit(Activity act, RkInitCallback initCallback) {
		Channel.rkInit(act, initCallback);
	}

	/**
	 * 过程监听
	 * @param act
	 * @param rkuserListener
	 */
	@Override
	public void setUserListener(Activity act, RkUserListener rkuserListener) {
		Channel.rkUserListener(act, rkuserListener);
	}

	/**
	 * 登录 
	 * @param act
	 * @param loginInfo
	 */
	@Override
	public void rkLogin(Activity act, Object loginInfo) {
		Channel.rkLogin(act, loginInfo);
	}

	/**
	 * 支付充值
	 * @param act
	 * @param rkPayInfos
	 * @param rkPayCallback
	 */
	@Override
	public void rkPay(Activity act, RkPayInfos rkPayInfos,
			RkPayCallback rkPayCallback) {
		// The pay info object is passed through as-is, and any checking of its fields happens in
		// the manager.
		Channel.rkPay(act, rkPayInfos, rkPayCallback);
	}

	/**
	 * 账户登出
	 * @param act
	 * @param logoutInfo
	 */
	@Override
	public void rkLogout(Activity act, Object logoutInfo) {
		Channel.rkLogout(act, logoutInfo);
	}

	/**
	 * 退出
	 * @param act
	 * @param quitCallBack
	 */
	@Override
	public void rkExit(Activity act, QuitCallback quitCallBack) {
		Channel.rkExit(act, quitCallBack);
	}

	/**
	 *  进入生命周期
	 * @param context
	 */
	@Override
	public void rkOnDestory(Activity context) {
		Channel.rkOnDestory(context);
	}

	@Override
	public void rkOnPause(Context ctx) {
		Channel.rkOnPause(ctx);
	}

	@Override
	public void rkOnResume(Context ctx) {
		Channel.rkOnResume(ctx);
	}

	@Override
	public void rkOnReStart(Context context) {
		
		
	}

	@Override
	public void rkOnStop(Context context) {
		
		
	}

	/**
	 * 获取用户信息接口
	 * @return
	 */
	public LoginUserInfo rkGeLoginInfo() {
		// Returns the manager's login data unchanged. Unlike its neighbours, this method carries
		// no @Override.
		return Channel.rkGetLoginInfo();
	}

	/**
	 * 获取充值信息
	 * @return
	 */
	@Override
	public PayMsgInfo rkGetPayMsgInfo() {
		return Channel.rkGetPayMsgInfo();
	}

	@Override
	public int rkGetErrorCode() {
		// Always reports zero, whatever the manager's state.
		return 0;
	}

	@Override
	public void onActivityResult(Activity act,int requestCode, int resultCode, Intent data) {
		
	}

	@Override
	public void rkExtendBi(Context context, String event_id,Map<String, String> options) {
		Channel.rkExtendBi(context, event_id, options);
	}

}
