/*
 * Holds a signed-in user's uid, token, name and adult flag. Only uid and token have setters.
 * user_name and adult start as null and false, and this class offers no way to change them.
 */
package com.valtaren.tsdk.entity;

/**
 * 登录用户信息
 *
 */
public class LoginUserInfo {

	private String uid;
	private String token;
	private String user_name;
	private boolean adult;

	public String getUid() {
		return uid;
	}

	public void setUid(String uid) {
		this.uid = uid;
	}

	public String getToken() {
		return token;
	}

	public void setToken(String token) {
		this.token = token;
	}

	public String getUser_name() {
		return user_name;
	}

	public boolean isAdult() {
		return adult;
	}

	@Override
	public String toString() {
		return "[LoginUserInfo:]" + "uid:" + uid + ",token:" + token
				+ ",user_name:" + user_name + ",adult:" + adult;
	}
}
