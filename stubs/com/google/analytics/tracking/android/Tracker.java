// Stand-in for the Google Analytics v3 SDK: writes each hit to android.util.Log in place of sending it.
package com.google.analytics.tracking.android;

import android.util.Log;

import java.util.LinkedHashMap;
import java.util.Map;

public class Tracker {
	private final Map<String, String> fields = new LinkedHashMap<String, String>();

	Tracker(String trackingId) {
		fields.put("tid", trackingId);
	}

	public void set(String key, String value) {
		fields.put(key, value);
	}

	public void send(Map<String, String> hit) {
		Map<String, String> all = new LinkedHashMap<String, String>(fields);
		all.putAll(hit);
		Log.i("GoogleAnalytics", "hit " + all);
	}
}
