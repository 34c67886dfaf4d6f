package com.valtaren.factory;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.valtaren.callbackinterface.QuitCallback;
import com.valtaren.callbackinterface.RkInitCallback;
import com.valtaren.callbackinterface.RkPayCallback;
import com.valtaren.callbackinterface.RkUserListener;
import com.valtaren.tsdk.entity.RkPayInfos;

import java.util.Map;

/**
 * 不同的sdk需要统一的内容,将其抽取出来,使用接口规范格式
 * 
 */
public interface SDKInterface {

	/**
	 * 初始化
	 * @param ctx 上下文
	 * @param callback 回调接口
	 */
	public void rkInit(Activity ctx,RkInitCallback callback );

	/**
	 * 调取登录接口
	 * @param ctx 上下文
	 * @param Obj 用户自定义参数
	 */
	public void rkLogin(Activity ctx,Object Obj);
	
	/**
	 * 设置获取登录返回信息接口
	 * @param ctx  上下文
	 * @param listener  回调接口
	 */
	public void setUserListener(Activity ctx,RkUserListener listener);
	
	/**
	 * 启动支付
	 * @param ctx 上下文
	 * @param payinfos 支付参数实体类
	 * @param callback 支付回调接口
	 */
	public void rkPay(Activity ctx,RkPayInfos payinfos,RkPayCallback callback);
	
	/**
	 * 退出账号登录
	 * @param ctx 上下文
	 * @param Obj 用户自定义参数
	 */
	public void rkLogout(Activity ctx, Object Obj);
	
	/**
	 * 退游
	 * @param callback 退游的回调
	 */
	public void rkExit(Activity ctx,QuitCallback callback);
	
	/**
	 * onDestory事件,用于释放资源
	 * @param ctx 上下文
	 */
	public void rkOnDestory(Activity ctx);
	
	/**
	 * 返回错误代码
	 * @return 错误代码
	 */
	public int rkGetErrorCode();
	
	/**
	 * 获取完整的支付信息
	 * @return {@link PayMsgInfo}
	 */
	public PayMsgInfo rkGetPayMsgInfo();

	/**
	 * 自分析接口
	 * @param ctx 上下文
	 * @param event_id 事件
	 * @param mapData 数据
	 */
	public void rkExtendBi(Context ctx, String event_id,Map<String, String> mapData);

	/**
	 * 用于onPause事件
	 * @param ctx 上下文
	 */
	public void rkOnPause(Context ctx);
	
	/**
	 * 用于onResume事件
	 * @param ctx 上下文
	 */
	public void rkOnResume(Context ctx);
	
	/**
	 * 用于生命周期onStop函数
	 * @param ctx 上下文
	 */
	public void rkOnStop(Context ctx);

	/**
	 * 用于生命周期onRestart函数
	 * @param ctx 上下文
	 */
	public void rkOnReStart(Context ctx);

	/**
	 *用于生命周期ActivityResult函数，处理事件
	 * @param ctx 上下文
	 */
	public void onActivityResult(Activity ctx, int request,int respone,Intent intent);
	
}
