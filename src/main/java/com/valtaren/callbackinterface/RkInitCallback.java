package com.valtaren.callbackinterface;

/**
 * 初始化回调
 *
 */
public interface RkInitCallback {

	/**
	 * @param resultCode 0为成功
	 */
	public void onSuccess(int resultCode);
}
