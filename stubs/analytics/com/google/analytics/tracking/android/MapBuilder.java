/*
 * Stand-in for Google Analytics v3's MapBuilder, which no package registry serves. Only the
 * members the app calls: createEvent and build.
 */
package com.google.analytics.tracking.android;

import java.util.HashMap;
import java.util.Map;

public class MapBuilder {

	private final Map<String, String> params = new HashMap<String, String>();

	public static MapBuilder createEvent(String category, String action, String label, Long value) {
		MapBuilder builder = new MapBuilder();
		builder.params.put("&t", "event");
		builder.put("&ec", category);
		builder.put("&ea", action);
		builder.put("&el", label);
		builder.put("&ev", value == null ? null : value.toString());
		return builder;
	}

	private void put(String key, String value) {
		if (value != null) {
			params.put(key, value);
		}
	}

	public Map<String, String> build() {
		return new HashMap<String, String>(params);
	}
}
