package com.belsario;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.sdksandbox.flags.FakeFeatureFlagsImpl;
import com.android.sdksandbox.flags.Flags;
import com.belsario.core.model.AppState;
import com.belsario.core.model.CacheManager;
import com.belsario.core.model.UserInfoData;
import com.belsario.core.util.ServerConfig;
import com.belsario.data.session.SessionManager;
import com.belsario.server.CampusServer;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.util.ReflectionHelpers;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

/**
 * Base of the tests that run the app against the stand-in campus server: starts the server
 * in-process on a free port and points the app's server address at it.
 */
public abstract class ServerTestCase {
	protected CampusServer server;
	protected Application app;

	@Before
	public void startServer() throws Exception {
		// the app's singletons outlive a test in Robolectric's sandbox: each test starts afresh
		for (Class<?> type : new Class<?>[] { UserInfoData.class, AppState.class, SessionManager.class,
				CacheManager.class }) {
			// Each listed class must declare a static field named exactly "instance", or
			// getDeclaredField throws. Clearing it keeps state from an earlier test from carrying
			// over.
			Field instance = type.getDeclaredField("instance");
			instance.setAccessible(true);
			instance.set(null, null);
		}
		server = new CampusServer();
		// Port 0 lets the server take a free port, which start returns.
		int port = server.start(0);
		app = RuntimeEnvironment.getApplication();
		prepareHost();
		// Saved once the port is known, so every request from the app goes to this test's server.
		ServerConfig.saveServerAddress("http://localhost:" + port, app);
	}

	@After
	public void stopServer() {
		// Runs even when the test fails, so the port is released.
		server.stop();
	}

	/**
	 * The host's part: Robolectric has no SDK sandbox, so the platform's check for sandboxed
	 * activities, which every page embedded by an ActivityGroup goes through, is switched off.
	 */
	public static void prepareHost() {
		FakeFeatureFlagsImpl flags = new FakeFeatureFlagsImpl();
		flags.setFlag(Flags.FLAG_SANDBOX_ACTIVITY_SDK_BASED_CONTEXT, false);
		// This replaces a static field, so it holds for every later activity in the same sandbox.
		ReflectionHelpers.setStaticField(Flags.class, "FEATURE_FLAGS", flags);
	}

	/** Runs the main looper until the condition holds (the server's answer has been handled). */
	public static void waitFor(BooleanSupplier condition) {
		// Gives up after 10 seconds, polling every 20 ms. The condition is checked after each
		// idle, so waitFor(() -> true) just runs pending main-looper work once.
		long end = System.currentTimeMillis() + 10000;
		while (System.currentTimeMillis() < end) {
			Shadows.shadowOf(Looper.getMainLooper()).idle();
			if (condition.getAsBoolean()) {
				return;
			}
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
		}
		throw new AssertionError("timed out waiting for the server's answer");
	}

	/** Starts the activity that the intent names, as Android would. */
	@SuppressWarnings("unchecked")
	public static <T extends Activity> T start(Intent intent) throws ClassNotFoundException {
		// The class is loaded by the name in the intent, so an intent without a component throws
		// NullPointerException.
		Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	/** The visible texts of a view tree, in order. */
	public static String texts(View view) {
		StringBuilder sb = new StringBuilder();
		collect(view, sb);
		return sb.toString().trim();
	}

	private static void collect(View view, StringBuilder sb) {
		// Views that are not VISIBLE are skipped together with their whole subtree.
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			// Each text is followed by " | ". The final trim leaves " |" at the end, as in "李老师 |
			// 工号 : t1001 |".
			sb.append(((TextView) view).getText()).append(" | ");
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				collect(((ViewGroup) view).getChildAt(i), sb);
			}
		}
	}
}
