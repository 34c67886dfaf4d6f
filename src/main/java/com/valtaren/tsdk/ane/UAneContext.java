/*
 * Exposes the SDK's native operations to an Adobe AIR extension context. getFunctions registers
 * one FREFunction per operation under a string key, and the AIR runtime looks up those keys when
 * ActionScript calls into the extension. The operations cover init, the user listener, login, pay,
 * logout, exit and five activity lifecycle events.
 */
package com.valtaren.tsdk.ane;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.valtaren.ane.function.AneAddListenerFunction;
import com.valtaren.ane.function.AneExitFunction;
import com.valtaren.ane.function.AneInitFunction;
import com.valtaren.ane.function.AneLoginFunction;
import com.valtaren.ane.function.AneLogoutFunction;
import com.valtaren.ane.function.AnePayFunction;
import com.valtaren.ane.function.OnDestoryFunction;
import com.valtaren.ane.function.OnPauseFunction;
import com.valtaren.ane.function.OnReStartFunction;
import com.valtaren.ane.function.OnResumeFunction;
import com.valtaren.ane.function.OnStopFunction;

import java.util.HashMap;
import java.util.Map;

/**
 * ANE上下文
 *
 */
public class UAneContext extends FREContext {

	/**
	 * Each key must match, character for character, the name the ActionScript side passes, so
	 * OnDestory and OnRestart must keep their exact spelling.
	 */
	private static final String Init = "Init";
	private static final String UserListener = "UserListener";
	private static final String Login = "Login";
	private static final String Pay = "Pay";
	private static final String Logout = "Logout";
	private static final String Exit = "Exit";
	private static final String OnResume = "OnResume";
	private static final String OnStop = "OnStop";
	private static final String OnPause = "OnPause";
	private static final String OnDestory = "OnDestory";
	private static final String OnRestart = "OnRestart";

	/**
	 * Stays empty when the no-argument constructor is used, so getIdentifier then returns an empty
	 * string.
	 */
	private String extName = "";

	public UAneContext() {
		super();
	}

	public UAneContext(String extensionName) {
		super();
		this.extName = extensionName;
	}

	public String getIdentifier() {
		return extName;
	}

	@Override
	public void dispose() {

	}

	@Override
	public Map<String, FREFunction> getFunctions() {
		// A new map holding new function objects is built on every call, so no instances are
		// shared between calls.
		Map<String, FREFunction> funcs = new HashMap<String, FREFunction>();
		funcs.put(Init, new AneInitFunction());
		funcs.put(UserListener, new AneAddListenerFunction());
		funcs.put(Login, new AneLoginFunction());
		funcs.put(Pay, new AnePayFunction());
		funcs.put(Logout, new AneLogoutFunction());
		funcs.put(Exit, new AneExitFunction());
		funcs.put(OnResume, new OnResumeFunction());
		funcs.put(OnStop, new OnStopFunction());
		funcs.put(OnPause, new OnPauseFunction());
		funcs.put(OnDestory, new OnDestoryFunction());
		funcs.put(OnRestart, new OnReStartFunction());
		return funcs;
	}

}
