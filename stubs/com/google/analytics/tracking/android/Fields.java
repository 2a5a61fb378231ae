// Stand-in for the Google Analytics v3 SDK: only the members this game calls.
package com.google.analytics.tracking.android;

public class Fields {
	public static final String SCREEN_NAME = "cd";
}
