package com.callaren.sdk.utils;

import java.util.LinkedHashMap;

/**
 * The parameters of a request, sent as a form in the order they were put.
 */
public class MrRequestMap extends LinkedHashMap<String, String> {
}
