// Stand-in for the analytics SDK's internal settings.
package com.talmetec.agent.internal;

public class InternalConfig {
    public static boolean logEnabled;
}
