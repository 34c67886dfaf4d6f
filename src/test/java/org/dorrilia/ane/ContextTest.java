/*
 * Robolectric tests of the extension's context as the host sees it. They cover one shared context
 * holding eleven named functions, Init loading manifest meta-data into NetConstants and AppConfig,
 * lifecycle calls reaching the FGwan stub, Exit reporting when the SDK shows no dialog, and the
 * text that GetVersionCode prints. Each test gets a fresh activity and context from
 * HostTestSupport, whose events list records each status event as "code level".
 */
package org.dorrilia.ane;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.adobe.fre.FREContext;
import com.calvivel.valtaren.sy37.GetVersionCode;
import com.fgwansdk.FGwan;
import com.valtaren.net.NetConstants;
import com.valtaren.utils.AppConfig;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Arrays;
import java.util.TreeSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ContextTest extends HostTestSupport {

	@Test
	public void extensionCachesOneContextHoldingTheElevenFunctions() {
		AneExtension extension = new AneExtension();
		FREContext first = extension.createContext("");
		// createContext is expected to ignore its type argument and to return the same context
		// object both times.
		assertSame(first, extension.createContext("other"));
		assertEquals(new TreeSet<String>(Arrays.asList("Exit", "Init", "Login", "Logout", "OnDestory", "OnPause",
				"OnRestart", "OnResume", "OnStop", "Pay", "UserListener")), first.getFunctions().keySet());
	}

	@Test
	public void initReadsTheManifestAndReportsSuccess() {
		assertNull(call("Init"));
		assertEquals(Arrays.asList("Init 0"), events);
		assertEquals(1001, NetConstants.gid);
		// Given as a number in the manifest, the app id still reads as text.
		assertEquals("370001", AppConfig.AppId);
		assertEquals("sy37-app-key", AppConfig.AppKey);
	}

	@Test
	public void lifecycleCallsReachTheSdk() {
		call("Init");
		call("OnResume");
		assertTrue(FGwan.current().isResumed());
		call("OnPause");
		call("OnStop");
		call("OnRestart");
		assertTrue(FGwan.current().isResumed());
		call("OnDestory");
		assertFalse(FGwan.current().isResumed());
		// The lifecycle calls must dispatch no status events, so Init's event is still the only
		// one recorded.
		assertEquals(Arrays.asList("Init 0"), events);
	}

	@Test
	public void exitWithoutAnSdkDialogSendsExit() {
		call("Init");
		call("Exit");
		assertEquals(Arrays.asList("Init 0", "Exit 0"), events);
	}

	@Test
	public void getVersionCodePrintsTheVersion() {
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		// System.out is swapped for a buffer and restored in finally, so a main that throws cannot
		// leave later tests printing into the buffer.
		System.setOut(new PrintStream(printed));
		try {
			GetVersionCode.main(new String[0]);
		} finally {
			System.setOut(out);
		}
		assertEquals("2.0", printed.toString().trim());
	}
}
