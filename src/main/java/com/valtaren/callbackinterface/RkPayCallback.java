/*
 * Receives a payment's result: an untyped Object on success or failure, and nothing on cancel.
 */
package com.valtaren.callbackinterface;

/**
 * 支付回调
 *
 */
public interface RkPayCallback {

	public void onSuccess(Object obj);

	public void onFail(Object obj);

	public void onCancel();
}
