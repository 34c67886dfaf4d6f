package com.valtaren.callbackinterface;

/**
 * 退出回调
 *
 */
public interface QuitCallback {

	/**
	 * 渠道SDK提供了自己的退出界面
	 */
	public void onThirdExiterProvide();

	/**
	 * 游戏自己退出
	 */
	public void onExit();
}
