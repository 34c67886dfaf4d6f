/*
 * Holds SDK-wide settings and result codes as static fields. AppId, AppKey and AppName are mutable
 * and stay null until some code assigns them. There are two pay-result sets,
 * PAYOK/PAYFAIL/PAYPARAMS and PAY_OK through PAY_RUNNING. Both use 0 and 1, but their other codes
 * differ, so callers must compare against the set the producing code uses.
 */
package com.valtaren.utils;

public class AppConfig {
	public static  String AppId;
	public static  String AppKey;
	public static  String AppName;
	public static final String plat = "6";

	public final static int PAYOK = 0;
	public final static int PAYFAIL = 1;
	public final static int PAYPARAMS = 2;

	public final static int QUIT_OK = 0;
	public final static int QUIT_FAIL = 1;
	public final static int QUIT_CANCEL = 2;
	public final static int QUIT_INTERNET = 3;
	
	public static final int PAY_OK = 0;
	public static final int PAY_FAIL = 1;
	public static final int PAY_CANCEL = -1;
	public static final int PAY_RUNNING = -2;

	public static final int LogoutNotify_SUCCESS = 0;// 成功
	public static final int LogoutNotify_FAIL = -2;// 异常
	public static final int LogoutNotify_NO_INIT = -10;// 没有初始化
	public static final int LogoutNotify_NO_LOGIN = -11;// 没有登录

	/**
	* 登录错误码
	*/
	public static final int LOGIN_ERRORCODE_AUTHORIZATIONCODE=6303;
	public static final int LOGIN_ERRORCODE_NET=6500;
	public static final int LOGIN_ERRORCODE_NET_RC=6600;
	public static final int LOGIN_ERRORCODE_UC_LOGOUT=6700;
}
