package com.valtaren.factory;

/**
 * handler回调格式常量<br>
 * 目前只有成功与失败的回调,定义了两个常量
 * 
 */
public class HandlerConstants {
	/**
	 * 登录成功
	 */
	public final static int HANDLER_CALLBACK_LOGIN_SUCCESS = 0;
	/**
	 * 登录失败
	 */
	public final static int HANDLER_CALLBACK_LOGIN_FAIL = 1;
}
