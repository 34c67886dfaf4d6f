/*
 * Registers a user listener with RkCommplatform for the current Activity and turns each of its
 * callbacks into a status event for the ActionScript side: Logout, LoginSuccess, LoginFail and
 * LoginCancel. The function returns null, and events arrive later, whenever the platform calls the
 * listener.
 */
package com.valtaren.ane.function;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.valtaren.ane.uitls.MyLog;
import com.valtaren.callbackinterface.RkUserListener;
import com.valtaren.tsdk.entity.LoginUserInfo;
import com.valtaren.tsdk.platform.RkCommplatform;

import org.json.JSONException;
import org.json.JSONObject;

public class AneAddListenerFunction implements FREFunction {
	public static final String TAG = "AneAddListenerFunction";
	public FREContext context;

	@Override
	public FREObject call(final FREContext contexts, FREObject[] object) {
		// The listener reads this field, so a later call on the same object changes the context
		// that earlier listeners dispatch to.
		context = contexts;
		MyLog.v(TAG, "AneAddListenerFunction--->");
		try {
			RkCommplatform.getInstance().setUserListener(
					context.getActivity(), new RkUserListener() {
						@Override
						public void onLogout(Object obj) {
							MyLog.e(TAG, "注销成功，数据:" + obj);
							context.dispatchStatusEventAsync("Logout",
									obj.toString());
						}

						@Override
						public void onLoginSuccess(LoginUserInfo userInfo,
								Object obj) {
							MyLog.e(TAG, "登录成功，数据:" + userInfo.toString());
							JSONObject js = new JSONObject();
							try {
								js.put("uid", userInfo.getUid());
								js.put("token", userInfo.getToken());
								// Concatenating with an empty string turns a null name into the
								// text "null".
								js.put("username", userInfo.getUser_name() + "");
								js.put("adult", userInfo.isAdult());
							} catch (JSONException e) {
								e.printStackTrace();
							}
							if (js != null) {
								context.dispatchStatusEventAsync("LoginSuccess", js.toString());
							} else {
								MyLog.e(TAG,"登录返回来的数据为空");
							}
						}

						@Override
						public void onLoginFailed(String data, Object object) {
							MyLog.e(TAG, "登录失败，数据：:" + data);
							context.dispatchStatusEventAsync("LoginFail",
									data + "");
						}

						@Override
						public void onLoginCancel() {
							context.dispatchStatusEventAsync("LoginCancel",
									"loginCancel");
						}
					});
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}
}
