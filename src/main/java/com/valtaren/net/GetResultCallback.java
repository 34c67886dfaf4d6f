package com.valtaren.net;

/**
 * 网络请求的回调接口
 *
 */
public interface GetResultCallback {

	/**
	 * @param result 服务器返回的内容
	 */
	public void onSuccess(String result);

	/**
	 * 服务器返回的状态码不是200
	 */
	public void onFail();
}
