package com.pridenix.sinoglobalstatistics.sdk;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.View;

import com.fasterxml.jackson.databind.JsonNode;
import com.pridenix.app.widget.calendar.FollowGridView;
import com.pridenix.example.ExampleActivity;
import com.pridenix.sinoglobalstatistics.sdk.bean.BaseVo;
import com.pridenix.sinoglobalstatistics.sdk.bean.Task;
import com.pridenix.sinoglobalstatistics.sdk.exception.NullParameterException;
import com.pridenix.sinoglobalstatistics.sdk.exception.SdkManagerNotInitialException;
import com.pridenix.sinoglobalstatistics.sdk.exception.WrongTimeSettedException;
import com.pridenix.sinoglobalstatistics.sdk.service.GPSInfoService;
import com.pridenix.sinoglobalstatistics.sdk.utils.ActivityUtils;
import com.pridenix.sinoglobalstatistics.sdk.utils.FileBaseUtils;
import com.pridenix.sinoglobalstatistics.sdk.utils.PhySharedPreferenceUtils;
import com.pridenix.sinoglobalstatistics.sdk.utils.httpUtils.CustomerHttpClient;
import com.pridenix.sinoglobalstatistics.sdk.utils.httpUtils.MyAsyncTask;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;
import java.net.SocketException;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import standin.StatsServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AgentAnalysisTest {

	private StatsServer server;
	private Application app;

	@Before
	public void setUp() throws Exception {
		server = StatsServer.ensureStarted();
		server.clear();
		app = RuntimeEnvironment.getApplication();
		shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
		// a new process: no SDK state is left from the test before
		setStatic(AgentAnalysis.class, "manager", null);
		setStatic(SdkManager.class, "instance", null);
		setStatic(GPSInfoService.class, "instance", null);
		setStatic(CustomerHttpClient.class, "customerHttpClient", null);
		ActivityUtils.ALL_ACTIVITY.clear();
	}

	@After
	public void tearDown() throws Exception {
		if (SdkManager.getSdkManager() != null) {
			SdkManager.getSdkManager().destroySession();
		}
		StatsServer.ensureStarted();
	}

	private static void setStatic(Class<?> type, String name, Object value) throws Exception {
		Field field = type.getDeclaredField(name);
		field.setAccessible(true);
		field.set(null, value);
	}

	private static void await(BooleanSupplier condition) throws InterruptedException {
		for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
			Thread.sleep(100);
		}
		assertTrue("timed out", condition.getAsBoolean());
	}

	private Activity start() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		AgentAnalysis.onResume(activity, "key-1", "channel-1");
		return activity;
	}

	private boolean stored(String file) {
		return !FileBaseUtils.isFileEmpty(app, file);
	}

	/** Starts the app again as a new process would: no SDK object is left, only the stored files. */
	private void restart() throws Exception {
		setStatic(AgentAnalysis.class, "manager", null);
		setStatic(SdkManager.class, "instance", null);
		start();
	}

	@Test
	public void firstStartSendsDeviceDataOnce() throws Exception {
		// without phone-state permission the id falls back to a MAC address
		shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setReadPhoneStatePermission(false);
		Robolectric.buildActivity(ExampleActivity.class).setup();
		await(() -> PhySharedPreferenceUtils.getBoolean(app, PhySharedPreferenceUtils.IS_REUSE));
		JsonNode device = server.received("sendTerminalInfo").get(0);
		assertEquals("example-app-key", device.get("appKey").asText());
		assertEquals("127.0.0.1", device.get("ip").asText());
		assertTrue(device.get("imei").asText().matches("[0-9A-Fa-f]{12}|([0-9A-Fa-f]{2}:){5}[0-9A-Fa-f]{2}"));

		AgentAnalysis.onAppExit();
		restart();
		Thread.sleep(1500);
		assertEquals(1, server.received("sendTerminalInfo").size());
	}

	@Test
	public void sessionIsStoredOnExitAndSentOnNextStart() throws Exception {
		Activity activity = start();
		AgentAnalysis.onPageStart("list");
		AgentAnalysis.onEvent(activity, "tap");
		AgentAnalysis.onEventBegin(activity, "load");
		AgentAnalysis.onEventEnd(activity, "load");
		AgentAnalysis.onPageEnd("list");
		AgentAnalysis.onPause(activity);
		SdkSession session = SdkManager.getSdkManager().getSession();
		await(() -> session.getStastisticsData().size() == 2
				&& PhySharedPreferenceUtils.getBoolean(app, PhySharedPreferenceUtils.IS_REUSE));
		StatsServer.stop();
		AgentAnalysis.onAppExit();
		assertNull(SdkManager.getSdkManager().getSession());
		assertTrue(stored(FileBaseUtils.ANALYSIS_FILE) && stored(FileBaseUtils.EVENT_FILE));

		// the server cannot be reached: the files stay for the next start
		restart();
		Thread.sleep(1500);
		assertTrue(stored(FileBaseUtils.ANALYSIS_FILE) && stored(FileBaseUtils.EVENT_FILE));

		server = StatsServer.ensureStarted();
		SdkManager.getSdkManager().destroySession();
		restart();
		await(() -> !stored(FileBaseUtils.ANALYSIS_FILE) && !stored(FileBaseUtils.EVENT_FILE));
		JsonNode usage = server.received("sendAnalysisInfo").get(0).get("analysisData").get(0);
		List<String> pages = usage.get("pageUsageData").findValuesAsText("pageName");
		assertEquals(List.of("list", "android.app.Activity"), pages);
		assertEquals("2", usage.get("appUsageData").get("pageNum").asText());
		JsonNode events = server.received("sendEventInfo").get(0).get("eventData").get(0).get("events");
		assertEquals(List.of("tap", "load"), events.findValuesAsText("eventId"));
		assertFalse("0".equals(events.get(1).get("endTime").asText()));
	}

	@Test
	public void idleSessionEndsAfterSessionLastMillis() throws Exception {
		Activity activity = start();
		assertThrows(WrongTimeSettedException.class, () -> AgentAnalysis.setSessionLastMillis(4999));
		assertThrows(WrongTimeSettedException.class, () -> AgentAnalysis.setSessionLastMillis(3600001));
		AgentAnalysis.setSessionLastMillis(5000);
		// the page stays open for a while before the app is left idle
		await(() -> SdkManager.getSdkManager().getSession().isOpen());
		Thread.sleep(3500);
		AgentAnalysis.onPause(activity);
		await(() -> SdkManager.getSdkManager().getSession() == null);
		assertTrue(stored(FileBaseUtils.ANALYSIS_FILE));
	}

	@Test
	public void uncaughtExceptionIsStoredAndSentOnNextStart() throws Exception {
		start();
		Thread.sleep(300);
		Thread.currentThread().getUncaughtExceptionHandler()
				.uncaughtException(Thread.currentThread(), new IllegalStateException("broken"));
		assertTrue(stored(FileBaseUtils.EXCEPTION_FILE));

		setStatic(CustomerHttpClient.class, "customerHttpClient", null);
		restart();
		await(() -> !stored(FileBaseUtils.EXCEPTION_FILE));
		assertTrue(server.received("sendExceptionInfo").get(0).toString().contains("broken"));
	}

	@Test
	public void callsBeforeStartOrWithoutParametersAreRefused() {
		assertThrows(SdkManagerNotInitialException.class, () -> AgentAnalysis.onEvent(app, "tap"));
		assertThrows(SdkManagerNotInitialException.class, () -> AgentAnalysis.onAppExit());
		start();
		assertThrows(NullParameterException.class, () -> AgentAnalysis.onEvent(null, "tap"));
		assertThrows(NullParameterException.class, () -> AgentAnalysis.onPageStart(""));
	}

	@Test
	public void debugModeSwitchesLogging() {
		start();
		AgentAnalysis.setDebugModle(false);
		ShadowLog.clear();
		AgentAnalysis.setSessionLastMillis(6000);
		assertTrue(ShadowLog.getLogsForTag("--Analysis--").isEmpty());
		AgentAnalysis.setDebugModle(true);
		AgentAnalysis.setSessionLastMillis(6000);
		assertFalse(ShadowLog.getLogsForTag("--Analysis--").isEmpty());
	}

	@Test
	public void userInfoSendsWhatTheCallerGave() throws Exception {
		start();
		AgentAnalysis.sendUserInfo("35000", "13800000000", "li", "31.2,121.4");
		await(() -> !server.received("sendUserInfo").isEmpty());
		JsonNode user = server.received("sendUserInfo").get(0);
		assertEquals("35000", user.get("imei").asText());
		assertEquals("13800000000", user.get("mobileNumber").asText());
		assertEquals("li", user.get("userName").asText());
		assertEquals("31.2,121.4", user.get("location").asText());

		// a request that fails reaches the task's exception hook
		boolean[] failed = {false};
		new MyAsyncTask<Void, Void, BaseVo>() {
			public BaseVo before(Void... params) throws Exception {
				throw new SocketException("unreachable");
			}

			public void after(BaseVo result) {
			}

			public void exception() {
				failed[0] = true;
			}
		}.execute();
		await(() -> {
			shadowOf(Looper.getMainLooper()).idle();
			return failed[0];
		});
	}

	@Test
	public void tasksSubmittedWhileTheWorkerRunsAreAllRun() throws Exception {
		start();
		AtomicInteger run = new AtomicInteger();
		for (int i = 0; i < 100000; i++) {
			SdkManager.getSdkManager().submitTask(new Task(app) {
				protected void prepareTask() {
				}

				protected void excuteTask() {
					run.incrementAndGet();
				}

				protected void postTask() {
				}
			});
		}
		await(() -> run.get() == 100000);
	}

	@Test
	public void autoLocationStoresTheLatestFix() {
		shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
		LocationManager locations = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
		start();
		AgentAnalysis.setAutoLocation(true);
		Location fix = new Location(LocationManager.GPS_PROVIDER);
		fix.setLatitude(31.5);
		fix.setLongitude(121.25);
		shadowOf(locations).simulateLocation(fix);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("31.5,121.25", PhySharedPreferenceUtils.getString(app, PhySharedPreferenceUtils.LOCATION));

		AgentAnalysis.setAutoLocation(false);
		fix.setLatitude(10);
		shadowOf(locations).simulateLocation(fix);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("31.5,121.25", PhySharedPreferenceUtils.getString(app, PhySharedPreferenceUtils.LOCATION));
	}

	@Test
	public void followGridViewShowsAllRows() {
		ExampleActivity activity = Robolectric.buildActivity(ExampleActivity.class).setup().get();
		FollowGridView grid = activity.grid;
		View cell = grid.getChildAt(0);
		grid.measure(View.MeasureSpec.makeMeasureSpec(700, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(cell.getHeight(), View.MeasureSpec.AT_MOST));
		assertEquals(7, grid.getNumColumns());
		assertEquals(5 * cell.getHeight(), grid.getMeasuredHeight());
	}
}
