/*
 * Sends one HTTP GET for login verification on its own thread and reports the body or a failure
 * through a GetResultCallback. The constructor builds the full query address. start() runs run(),
 * which calls sendToCode with the stored callback, so the callback fires on this worker thread and
 * not on the caller's. Each instance builds its address once, so every request needs a new object.
 */
package com.valtaren.net;

import android.net.Uri;
import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.params.HttpClientParams;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.HttpConnectionParams;

/***
 * 网络连接使用的工具类<br> 创建一个带有回调接口的实体对象,将创建的对象开启线程,方法和网络请求写在run中
 * 
 */
public class NetUtils extends Thread {
	private GetResultCallback callback;
	private String url = NetConstants.baseUrl;
	public static final String TAG = "qh_tsdk_anzhi";

	private HttpClient httpClient;

	private HttpEntity httpEntity;

	private HttpResponse httpResponse;

	private InputStream inputStream;

	public NetUtils() {
	}

	/**
	 * Pairs para[i] with field[i] in order, so at most four values fit. For example, ("a","b c")
	 * appends "plat=a&gid=b%20c&", leaving a trailing ampersand.
	 */
	public NetUtils(GetResultCallback callback, String... para) {
		this.callback = callback;
		for(int i = 0 ; i < para.length;i++){
			url +=NetConstants.field[i] + "=" +Uri.encode(para[i])+"&";
		}
		Log.i(TAG, "url=" + url);
	}

	@Override
	public void run() {
		super.run();
		sendToCode(callback);
	}

	public void sendToCode(GetResultCallback callback) {
		try {
			HttpGet httpGet = new HttpGet(url);
			httpClient = new DefaultHttpClient();
			// The connect and read timeouts are both 10 seconds; the connect timeout is set twice,
			// once by raw key and once through the helper.
			httpClient.getParams()
					.setIntParameter(
							"http.connection.timeout",
							10 * 1000); // 设置连接超时和 Socket 超时
			HttpConnectionParams
					.setSoTimeout(httpClient.getParams(),
							10 * 1000);
			HttpConnectionParams
					.setConnectionTimeout(
							httpClient.getParams(),
							10 * 1000);
			HttpClientParams.setRedirecting(
					httpClient.getParams(), true);
			httpResponse = httpClient.execute(httpGet);
			Log.i(TAG, "codeStatus:"
					+ httpResponse.getStatusLine().getStatusCode());
			if (httpResponse.getStatusLine().getStatusCode() == 200) {
				httpEntity = httpResponse.getEntity();
				inputStream = httpEntity.getContent();
				BufferedReader in = new BufferedReader(
						new InputStreamReader(inputStream));
				String line = "";
				String result = "";
				// Lines are joined without their line breaks, so a multi-line body arrives as a
				// single line.
				while ((line = in.readLine()) != null) {
					result += line;
				}
				callback.onSuccess(result);
			} else {
				callback.onFail();
			}
		} catch (Exception e) {
			e.printStackTrace();
			callback.onFail();
		} finally {
			// Runs after success, a non-200 status and exceptions alike, draining the entity and
			// shutting down the client's connections.
			try {
				if (httpResponse != null) {
					httpResponse.getEntity().consumeContent();
				}
				if (httpClient != null) {
					httpClient.getConnectionManager()
							.shutdown();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}
}
