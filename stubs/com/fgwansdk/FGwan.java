// Stand-in for the channel's sign-in and billing SDK (it can't be had here). It has no screens: it
// signs in the account that the setting fgwan.account names and changes to the one that
// fgwan.changeAccount names, each time with a new token that the login-server stand-in checks. Billing
// answers unpaid unless a test calls setPaid(true). Its exit has no dialog of its own.
package com.fgwansdk;

import android.app.Activity;
import android.os.Bundle;

import com.fivegwan.multisdk.api.ResultListener;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public class FGwan {

	private static final Map<String, String> tokens = new ConcurrentHashMap<String, String>();
	private static volatile FGwan current;
	private static boolean paid;

	private final Activity activity;
	private ResultListener switchAccountListener;
	private boolean resumed;

	public FGwan(Activity activity, String appId, String appKey) {
		this.activity = activity;
		current = this;
	}

	/** The SDK made last, as the game made it. */
	public static FGwan current() {
		return current;
	}

	/** The token the SDK gave uid at its last sign-in, or null. */
	public static String tokenOf(String uid) {
		return tokens.get(uid);
	}

	/** Only a test's own call may make billing answer paid. */
	public static void setPaid(boolean isPaid) {
		paid = isPaid;
	}

	public void setSwitchAccountListener(ResultListener listener) {
		switchAccountListener = listener;
	}

	public void login(ResultListener listener) {
		signIn(System.getProperty("fgwan.account"), listener);
	}

	public void changeAccount(Activity act, ResultListener listener) {
		signIn(System.getProperty("fgwan.changeAccount"), listener);
	}

	/** Plays the switch of account that the SDK's own floating menu offers. */
	public void switchAccountFromMenu() {
		changeAccount(activity, switchAccountListener);
	}

	public void pay(String name, int price, String ext, String server, ResultListener listener) {
		if (paid) {
			Bundle bundle = new Bundle();
			bundle.putString("ext", ext);
			listener.onSuccess(bundle);
		} else {
			listener.onFailture(1, "unpaid " + name + " " + price);
		}
	}

	public void logout(Activity act, ResultListener listener) {
		listener.onFailture(0, "no exit dialog");
	}

	public void onResume() {
		resumed = true;
		System.out.println("FGwan: onResume");
	}

	public void onStop() {
		resumed = false;
		System.out.println("FGwan: onStop");
	}

	public boolean isResumed() {
		return resumed;
	}

	private static void signIn(String account, ResultListener listener) {
		if (account == null || account.isEmpty()) {
			listener.onFailture(-1, "no account to sign in");
			return;
		}
		String token = UUID.randomUUID().toString();
		tokens.put(account, token);
		Bundle bundle = new Bundle();
		bundle.putString("username", account);
		bundle.putString("token", token);
		listener.onSuccess(bundle);
	}
}
