/*
 * Builds an RkPayInfos from seven ActionScript arguments, starts a payment through RkCommplatform
 * and reports the outcome as a PaySuccess, PayFail or PayCancel status event. Success and failure
 * carry the result object's text, or "content is null" when the object is null.
 */
package com.valtaren.ane.function;

import android.app.Activity;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.valtaren.ane.uitls.MyLog;
import com.valtaren.callbackinterface.RkPayCallback;
import com.valtaren.tsdk.entity.RkPayInfos;
import com.valtaren.tsdk.platform.RkCommplatform;

public class AnePayFunction implements FREFunction {
	public static final String TAG = "AnePayFunction";

	@Override
	public FREObject call(final FREContext context, FREObject[] object) {
		MyLog.v(TAG, "AnePayFunction--->");
		final Activity act = context.getActivity();
		try {
			// Arguments are read by position: description, order id, amount as int, product id,
			// name, price as a string, then server. Fewer than seven throws inside the try, so no
			// payment starts and no event is sent.
			String proDes = object[0].getAsString();
			String orderId = object[1].getAsString();
			int proAmount = object[2].getAsInt();
			String proId = object[3].getAsString();
			String proName = object[4].getAsString();
			String proPrice = object[5].getAsString();
			String server = object[6].getAsString();
			MyLog.v(TAG, "支付，传入的价格：" + proPrice);

			final RkPayInfos payInfo = new RkPayInfos();
			payInfo.set_proDes(proDes);
			payInfo.set_orderId(orderId);
			payInfo.set_proAmount(proAmount);
			payInfo.set_proId(proId);
			payInfo.set_proName(proName);
			payInfo.set_userServer(server);
			// The price string is parsed to a float, so "6.00" becomes 6.0. A non-numeric price
			// throws NumberFormatException, and the payment is skipped.
			payInfo.set_proPrice(Float.parseFloat(proPrice));
			MyLog.v(TAG, "支付，payInfo数据price = ：" + payInfo.get_proPrice());
			
			RkCommplatform.getInstance().rkPay(act, payInfo, new RkPayCallback() {
						@Override
						public void onSuccess(Object obj) {
							if (obj != null) {
								context.dispatchStatusEventAsync("PaySuccess",
										obj.toString() + "");
								MyLog.v(TAG, "支付成功，数据：" + obj.toString());
							} else {
								context.dispatchStatusEventAsync("PaySuccess",
										"content is null");
							}
						}

						@Override
						public void onFail(Object obj) {
							if (obj != null) {
								context.dispatchStatusEventAsync("PayFail",
										obj.toString() + "");
								MyLog.v(TAG, "支付失败，数据：" + obj.toString());
							} else {
								context.dispatchStatusEventAsync("PayFail",
										"content is null");
							}
						}

						@Override
						public void onCancel() {
							MyLog.v(TAG, "支付取消");
							context.dispatchStatusEventAsync("PayCancel",
									"pay is cancel");
						}
					});
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}
}
