package com.pridenix.example;

import android.Manifest;
import android.app.Application;

import com.fasterxml.jackson.databind.JsonNode;
import com.pridenix.sinoglobalstatistics.sdk.AgentAnalysis;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.List;
import java.util.Map;

import standin.StatsServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Runs ExampleActivity under Robolectric against the statistics stand-in:
 * one session with a page and events, the app's exit, then a second start that sends what was stored.
 * Run with: mvn -q test -Dtest=ExampleRun
 */
@RunWith(RobolectricTestRunner.class)
public class ExampleRun {

	@Test
	public void run() throws Exception {
		StatsServer server = StatsServer.ensureStarted();
		Application app = RuntimeEnvironment.getApplication();
		shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);

		ActivityController<ExampleActivity> first = Robolectric.buildActivity(ExampleActivity.class).setup();
		ExampleActivity activity = first.get();
		System.out.println("grid: " + activity.grid.getNumColumns() + " columns, " + activity.grid.getCount()
				+ " days, " + activity.grid.getMeasuredHeight() + " px high (all rows shown)");
		first.pause();
		Thread.sleep(500);
		AgentAnalysis.onAppExit();

		Robolectric.buildActivity(ExampleActivity.class).setup();
		for (int i = 0; i < 100 && server.received("sendEventInfo").isEmpty(); i++) {
			Thread.sleep(100);
		}
		for (Map.Entry<String, List<JsonNode>> action : server.all().entrySet()) {
			for (JsonNode record : action.getValue()) {
				System.out.println(action.getKey() + " <- " + record);
			}
		}
	}
}
