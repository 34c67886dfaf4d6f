/*
 * Robolectric tests of sign-in, account change and payment through the context's functions, using
 * the FGwan stub and a LoginServer. Each test makes alice the SDK's account and bob the change
 * account, then calls Init and UserListener and clears events. Only events from the test itself
 * are checked: sign-in gives one LoginSuccess or LoginFail event, and payment gives PaySuccess or
 * PayFail.
 */
package org.dorrilia.ane;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ProgressDialog;

import com.fgwansdk.FGwan;
import com.valtaren.net.NetConstants;
import com.valtaren.tsdk.entity.LoginUserInfo;
import com.valtaren.tsdk.platform.RkCommplatform;

import java.util.Arrays;
import java.util.Collections;

import loginserver.LoginServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SignInPayTest extends HostTestSupport {

	/**
	 * Started by the first test and shared by later ones. 1001 is the gid that ContextTest shows
	 * Init reads from the manifest.
	 */
	private static LoginServer server;

	@Before
	public void signInAsAlice() throws Exception {
		if (server == null) {
			server = new LoginServer(1001);
			NetConstants.baseUrl = server.url();
		}
		System.setProperty("fgwan.account", "alice");
		System.setProperty("fgwan.changeAccount", "bob");
		call("Init");
		call("UserListener");
		events.clear();
	}

	@After
	public void clearSettings() {
		System.clearProperty("fgwan.account");
		System.clearProperty("fgwan.changeAccount");
		// The stub keeps paid in a static field, so it is reset for the next test.
		FGwan.setPaid(false);
	}

	private String awaitLogin() throws InterruptedException {
		// Login can finish after call returns, so this polls for an event. Exactly one event is
		// allowed.
		waitFor(() -> !events.isEmpty());
		assertEquals(1, events.size());
		return events.remove(0);
	}

	private void assertSignedIn(String uid) throws Exception {
		String event = awaitLogin();
		// The expected JSON carries the account as uid, username as "null" and adult as false.
		String expected = "LoginSuccess {\"uid\":\"" + uid + "\",\"token\":\"" + FGwan.tokenOf(uid)
				+ "\",\"username\":\"null\",\"adult\":false}";
		assertEquals(expected, event);
		LoginUserInfo user = RkCommplatform.getInstance().rkGeLoginInfo();
		assertEquals(uid, user.getUid());
		assertEquals(FGwan.tokenOf(uid), user.getToken());
	}

	@Test
	public void loginIsCheckedByTheServerBehindAVerifyingDialog() throws Exception {
		call("Login");
		assertSignedIn("alice");
		ProgressDialog dialog = (ProgressDialog) ShadowDialog.getLatestDialog();
		assertTrue(shadowOf(dialog).hasBeenDismissed());
		assertFalse(dialog.isShowing());
	}

	@Test
	public void loginFailsWhenTheServerRefusesOrIsDownOrTheSdkFails() throws Exception {
		LoginServer down = new LoginServer(1001);
		// Stopping the server at once leaves a URL where nothing listens, so the login request
		// fails.
		down.stop();
		NetConstants.baseUrl = down.url();
		try {
			call("Login");
			assertEquals("LoginFail loginFail", awaitLogin());
			assertFalse(ShadowDialog.getLatestDialog().isShowing());
		} finally {
			NetConstants.baseUrl = server.url();
		}

		// 999 differs from the server's 1001, so the server answers rc "1". The next test's Init
		// reads gid again.
		NetConstants.gid = 999;
		call("Login");
		assertEquals("LoginFail loginFail", awaitLogin());
		assertFalse(ShadowDialog.getLatestDialog().isShowing());

		// With no account set, the FGwan stub fails the sign-in before any request reaches the
		// server.
		System.clearProperty("fgwan.account");
		call("Login");
		assertEquals("LoginFail loginFail", awaitLogin());
	}

	@Test
	public void logoutChangesToTheSecondAccount() throws Exception {
		call("Login");
		assertSignedIn("alice");
		call("Logout");
		assertSignedIn("bob");
	}

	@Test
	public void theSdkMenusSwitchSignsInTheSecondAccount() throws Exception {
		call("Login");
		assertSignedIn("alice");
		FGwan.current().switchAccountFromMenu();
		assertSignedIn("bob");
	}

	@Test
	public void payAnswersUnpaidUnlessBillingIsPaid() {
		call("Pay", "gem pack", "order-1", 1, "p1", "Gems", "6.00", "s1");
		FGwan.setPaid(true);
		call("Pay", "gem pack", "order-2", 1, "p1", "Gems", "6.00", "s1");
		// "6.00" reaches the stub's pay as the int 6, and the fifth argument, "Gems", is used as
		// the name. So the unpaid failure reads "unpaid Gems 6".
		assertEquals(Arrays.asList("PayFail fail:unpaid Gems 6", "PaySuccess success"), events);
	}

	@Test
	public void payWithBadArgumentsSendsNothing() {
		// Calling with six arguments, or with a price that is not a number, must return null and
		// dispatch nothing.
		assertNull(call("Pay", "gem pack", "order-1", 1, "p1", "Gems", "6.00"));
		assertNull(call("Pay", "gem pack", "order-1", 1, "p1", "Gems", "abc", "s1"));
		assertEquals(Collections.emptyList(), events);
	}
}
