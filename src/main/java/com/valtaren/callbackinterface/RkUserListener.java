/*
 * Receives sign-in and logout events. Success brings a LoginUserInfo and failure a String, and
 * every event except cancel also brings an Object.
 */
package com.valtaren.callbackinterface;

import com.valtaren.tsdk.entity.LoginUserInfo;

/**
 * 登录过程监听
 *
 */
public interface RkUserListener {

	public void onLogout(Object obj);

	public void onLoginSuccess(LoginUserInfo userInfo, Object obj);

	public void onLoginFailed(String data, Object obj);

	public void onLoginCancel();
}
