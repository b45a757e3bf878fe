package com.zenvetia.core.utils.analytics;

import java.util.HashMap;

/** The properties of one tracked event, by name. */
public class EventParams extends HashMap<String, String> {
}
