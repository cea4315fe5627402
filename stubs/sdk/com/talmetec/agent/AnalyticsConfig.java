// Stand-in for the analytics SDK's settings.
package com.talmetec.agent;

public class AnalyticsConfig {
    public static boolean debugMode;
    public static boolean reportEnabled;
}
