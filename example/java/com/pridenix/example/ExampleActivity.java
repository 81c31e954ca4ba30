package com.pridenix.example;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.pridenix.app.widget.calendar.FollowGridView;
import com.pridenix.sinoglobalstatistics.sdk.AgentAnalysis;

/**
 * An app's Activity that uses the statistics SDK as an app would: a calendar-like
 * FollowGridView inside a ScrollView, a page, an event and a timed event.
 */
public class ExampleActivity extends Activity {

	public FollowGridView grid;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ArrayAdapter<String> days = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1);
		for (int day = 1; day <= 31; day++) {
			days.add(String.valueOf(day));
		}
		grid = new FollowGridView(this, null);
		grid.setAdapter(days);
		LinearLayout column = new LinearLayout(this);
		column.setOrientation(LinearLayout.VERTICAL);
		column.addView(grid);
		ScrollView scroll = new ScrollView(this);
		scroll.addView(column);
		setContentView(scroll);
	}

	@Override
	protected void onResume() {
		super.onResume();
		AgentAnalysis.onResume(this);
		AgentAnalysis.setDebugModle(true);
		AgentAnalysis.onPageStart("calendar");
		AgentAnalysis.onEvent(this, "open_calendar");
		AgentAnalysis.onEventBegin(this, "pick_day");
	}

	@Override
	protected void onPause() {
		AgentAnalysis.onEventEnd(this, "pick_day");
		AgentAnalysis.onPageEnd("calendar");
		AgentAnalysis.onPause(this);
		super.onPause();
	}
}
