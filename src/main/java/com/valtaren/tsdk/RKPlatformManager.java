/*
 * Adapts the FGwan SDK to the game-facing calls: init, login, pay, account switch, exit and
 * lifecycle hooks. rkInit must run first, because it creates the FGwan object every other call
 * uses and keeps the activity used for the progress dialog. Login, account switch and the switch
 * listener share one path: the SDK result fills loginInfo, message 1001 shows a spinner, and
 * verifyLogin checks the uid and token on a NetUtils thread. Every outcome goes through
 * callbackHandler, which calls the user listener and closes the spinner.
 */
package com.valtaren.tsdk;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.fgwansdk.FGwan;
import com.fivegwan.multisdk.api.ResultListener;
import com.valtaren.callbackinterface.QuitCallback;
import com.valtaren.callbackinterface.RkInitCallback;
import com.valtaren.callbackinterface.RkPayCallback;
import com.valtaren.callbackinterface.RkUserListener;
import com.valtaren.factory.ExtraData;
import com.valtaren.factory.HandlerConstants;
import com.valtaren.factory.PayMsgInfo;
import com.valtaren.net.GetResultCallback;
import com.valtaren.net.NetConstants;
import com.valtaren.net.NetUtils;
import com.valtaren.tsdk.entity.LoginUserInfo;
import com.valtaren.tsdk.entity.RkPayInfos;
import com.valtaren.utils.AppConfig;
import com.valtaren.utils.MyLog;
import com.valtaren.utils.Utils;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class RKPlatformManager {
	public static final String TAG = RKPlatformManager.class.getSimpleName();
	private RkPayCallback payCallback;

	private Context payCtx;
	
	// 登录时传入的自定义参数
	private String loginMsg = null;
	
	/**
	 * Created anew by each rkLogin and filled by the SDK callbacks. The handler passes it to the
	 * listener, and it is copied to ExtraData only after a successful server check.
	 */
	private LoginUserInfo loginInfo;

	private Activity loginCtx;

	private RkUserListener userLoginListener;
	
	// FGwan SDK调用对象
	private FGwan fg;

	ProgressDialog progressDialog;

	private RKPlatformManager() {

	}

	public static RKPlatformManager getInstance() {
		return Singleton.instance;
	}

	private static class Singleton {
		private static RKPlatformManager instance = new RKPlatformManager();
	}

	/**
	 * Reads the game id, app id and app key from manifest meta-data, creates the SDK object and
	 * reports success at once, then registers the switch-account listener.
	 */
	public void rkInit(final Activity activity, RkInitCallback callback) {
		this.loginCtx = activity;
		NetConstants.gid = Utils.getIntMetaData(activity, "RK_GAMEID");
		AppConfig.AppId = Utils.getStrMetaData(activity, "RK_APPID");
		AppConfig.AppKey = Utils.getStrMetaData(activity, "RK_APPkey");
		MyLog.d(TAG, "RK_GAMEID=" + NetConstants.gid);
		//初始化sdk
		fg = new FGwan(activity,AppConfig.AppId,AppConfig.AppKey);
		callback.onSuccess(0);
		MyLog.d(TAG, "初始化成功!");
		//设置切换账号监听,进行检验逻辑
		fg.setSwitchAccountListener(new ResultListener(){

			@Override
			public void onSuccess(Bundle bundle) {
				// loginInfo is created only in rkLogin, so this path expects a login to have run
				// first.
				loginInfo.setUid(bundle.getString("username"));
				loginInfo.setToken(bundle.getString("token"));

				callbackHandler.sendEmptyMessage(1001);
				
				verifyLogin(userLoginListener,
						bundle.getString("username"),
						bundle.getString("token"),
						activity);
			}

			@Override
			public void onFailture(int code, String msg) {
				callbackHandler.sendEmptyMessage(HandlerConstants.HANDLER_CALLBACK_LOGIN_FAIL);
			}
			
		});
	}

	/**
	 * callbackHandler dereferences the stored listener, so it must be set before any login result
	 * arrives.
	 */
	public void rkUserListener(Activity act, RkUserListener userListener) {
		this.userLoginListener = userListener;
	}
	
	public void rkLogin(final Activity context, Object obj) {
		loginInfo = new LoginUserInfo();
		// obj must be non-null; its string form is handed back unchanged with a successful login.
		loginMsg = obj.toString();
		//调用登录接口,进行账号验证
		fg.login(new ResultListener(){

			@Override
			public void onSuccess(Bundle bundle) {
				loginInfo.setUid(bundle.getString("username"));
				loginInfo.setToken(bundle.getString("token"));

				callbackHandler.sendEmptyMessage(1001);
				
				verifyLogin(userLoginListener,
						bundle.getString("username"),
						bundle.getString("token"),
						context);
			}

			@Override
			public void onFailture(int code, String msg) {
				callbackHandler.sendEmptyMessage(HandlerConstants.HANDLER_CALLBACK_LOGIN_FAIL);
			}
			
		});
		
	}
	
	/**
	 * 
	 * @param userLoginListener 回调接口,为登录请求自己服务器后返回的回调
	 * @param userID	用户id
	 * @param sessionId 登录验证信息
	 * @param activity 上下文
	 */
	private void verifyLogin(final RkUserListener userLoginListener,
			final String userID, final String sessionId,
			final Context activity) {
		// The arguments follow the order of NetConstants.field: plat, gid, uid, sid. Both
		// callbacks run on the NetUtils thread, which is why they only post messages.
		new NetUtils(new GetResultCallback() {

			@Override
			public void onSuccess(String result) {

				MyLog.i(TAG, "login http is ok ! result is :"
						+ result);
				try {
					JSONObject json = new JSONObject(result);

					String rc = json.getString("rc");
					// Only rc "0" counts as success. Any other value, a missing rc or a body that
					// is not JSON posts the failure message.
					if ("0".equals(rc)) {
						//返回0代表登录成功

						//保存登录信息到数据存储类
						if (loginInfo != null) {
							ExtraData
									.getinstance()
									.setLoginInfo(loginInfo);
						}

						callbackHandler.sendEmptyMessage(HandlerConstants.HANDLER_CALLBACK_LOGIN_SUCCESS);

					} else {
						MyLog.i(
								TAG,
								"login http is ok ! but result-rc is not 0");
						//返回的rc不为0的时候，认为登录失败
						callbackHandler.sendEmptyMessage(HandlerConstants.HANDLER_CALLBACK_LOGIN_FAIL);
					}

				} catch (JSONException e) {
					callbackHandler.sendEmptyMessage(HandlerConstants.HANDLER_CALLBACK_LOGIN_FAIL);

					e.printStackTrace();
				}
				
					

			}

			@Override
			public void onFail() {
				MyLog.d(TAG, "login http is fail !");
				callbackHandler.sendEmptyMessage(HandlerConstants.HANDLER_CALLBACK_LOGIN_FAIL);
			}
		}, NetConstants.plat,
		String.valueOf(NetConstants.gid),userID,sessionId).start();
	}

	/**
	 * The no-argument Handler binds to the Looper of the thread that builds this singleton, which
	 * is the first caller of getInstance; that thread must have a Looper. Listener calls and
	 * dialog work run on it.
	 */
	Handler callbackHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case HandlerConstants.HANDLER_CALLBACK_LOGIN_SUCCESS:
				userLoginListener.onLoginSuccess(loginInfo, loginMsg);
				if (progressDialog != null) {
					progressDialog.cancel();
					progressDialog.dismiss();
				}
				break;
			case HandlerConstants.HANDLER_CALLBACK_LOGIN_FAIL:
				userLoginListener.onLoginFailed("loginFail", "fail");
				if (progressDialog != null) {
					progressDialog.cancel();
					progressDialog.dismiss();
				}
				break;
			case 1001:
				// Uses the activity saved by rkInit, not the one passed to the login call.
				progressDialog = new ProgressDialog(loginCtx);
				progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
				progressDialog.setMessage("正在验证用户信息...");
				progressDialog.setCancelable(false);
				progressDialog.show();
				break;
			}
		}
	};
	
	public void rkPay(Activity context, RkPayInfos rkPayInfo,final RkPayCallback callback) {
		payCallback = callback;
		// The extra payload is a JSON object with the app id and order id, for example
		// {"appid":"A","orderid":"7"}. The price is cast to int, dropping any fraction, so 6.9
		// becomes 6.
		String object = "{\"appid\":\""+ AppConfig.AppId+ "\",\"orderid\":\""+ rkPayInfo.get_orderId() +"\"}";
		//调用支付接口进行支付
		fg.pay(rkPayInfo.get_proName(), (int)rkPayInfo.get_proPrice(),object, rkPayInfo.get_userServer(), 
				new ResultListener()
				{

					@Override
					public void onSuccess(Bundle bundle) {
						// Reads the field, not the parameter, so results go to the callback from
						// the latest rkPay call.
						payCallback.onSuccess("success");
					}

					@Override
					public void onFailture(int code, String msg) {
						payCallback.onFail("fail:" + msg);
					}
					
				});
	}

	/**
	 * Uses the SDK's change-account flow; a successful switch is re-verified exactly like a login.
	 */
	public void rkLogout(final Activity act, Object obj) {
		//调用切换账号接口
		fg.changeAccount(act,new ResultListener(){

			@Override
			public void onSuccess(Bundle bundle) {
				loginInfo.setUid(bundle.getString("username"));
				loginInfo.setToken(bundle.getString("token"));

				callbackHandler.sendEmptyMessage(1001);
				
				verifyLogin(userLoginListener,
						bundle.getString("username"),
						bundle.getString("token"),
						loginCtx);
				
			}

			@Override
			public void onFailture(int code, String msg) {
				callbackHandler.sendEmptyMessage(HandlerConstants.HANDLER_CALLBACK_LOGIN_FAIL);
			}
			
		});
	}

	/**
	 * An SDK success maps to onThirdExiterProvide and an SDK failure to onExit.
	 */
	public void rkExit(final Activity context, final QuitCallback callback) {
		//调用退出接口进行退出
		fg.logout(context, new ResultListener(){

			@Override
			public void onSuccess(Bundle bundle) {
				callback.onThirdExiterProvide();
			}

			@Override
			public void onFailture(int code, String msg) {
				callback.onExit();
			}
			
		});
	}

	public void rkOnDestory(final Activity context) {
		fg.onStop();
	}

	/**
	 * Nothing in this class sets the pay info, so this returns whatever other code stored in
	 * ExtraData, or null.
	 */
	public PayMsgInfo rkGetPayMsgInfo() {

		return ExtraData.getinstance().getPayInfo();
	}

	public void rkExtendBi(Context ctx, String event_id,
			Map<String, String> mapData) {
		
	}

	public void rkOnResume(Context ctx) {
		fg.onResume();
	}

	
	public void rkOnPause(Context ctx) {
		
	}

	/**
	 * This class stores it only after a server check returns rc "0"; until then it is null unless
	 * other code stored one.
	 */
	public LoginUserInfo rkGetLoginInfo() {
		
		return ExtraData.getinstance().getLoginInfo();
	}



}
