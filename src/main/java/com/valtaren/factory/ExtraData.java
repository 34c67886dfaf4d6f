/*
 * Keeps the latest login error code, login user info and payment info in one process-wide object
 * so separate callers can share them. The platform manager stores login info here after its server
 * check succeeds, and reads login and pay info back from it.
 */
package com.valtaren.factory;

import com.valtaren.tsdk.entity.LoginUserInfo;

/**
 * 数据存储类,使用单例模式<br>保存用户登录的信息,返回值代码等一段时间内的数据的存储
 * 
 */
public class ExtraData {

	/**
	 * 保存的登录错误代码
	 */
	private int LoginErrorCode;
	/**
	 * 保存的登录信息
	 */
	private LoginUserInfo loginInfo;
	
	/**
	 * 保存支付的订单信息
	 */
	private PayMsgInfo payInfo;
	
	private ExtraData(){}
	
	public static ExtraData getinstance(){
		return Singleton.instance;
	}
	
	/**
	 * The holder class is initialized once, on the first getinstance call, which creates the
	 * single instance.
	 */
	private static class Singleton{
		private static ExtraData instance = new ExtraData();
	}

	/**
	 * 获取登录错误代码
	 * @return
	 */
	public int getLoginErrorCode() {
		return LoginErrorCode;
	}
	
	/**
	 * 设置登录错误代码
	 * @param loginErrorCode
	 */
	public void setLoginErrorCode(int loginErrorCode) {
		LoginErrorCode = loginErrorCode;
	}

	/**
	 * 获取登录信息
	 * @return
	 */
	public LoginUserInfo getLoginInfo() {
		return loginInfo;
	}
	
	/**
	 * 设置登录信息
	 * @param loginInfo
	 */
	public void setLoginInfo(LoginUserInfo loginInfo) {
		this.loginInfo = loginInfo;
	}

	/**
	 * 获取支付信息
	 * @return
	 */
	public PayMsgInfo getPayInfo() {
		return payInfo;
	}

	/**
	 * 设置支付信息
	 * @param payInfo
	 */
	public void setPayInfo(PayMsgInfo payInfo) {
		this.payInfo = payInfo;
	}
	
	
}
