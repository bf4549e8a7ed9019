// Stand-in for the Zendesk SDK (not served): its log switch.
package com.zendesk.logger;

public class Logger {
    private static boolean sLoggable;

    public static void setLoggable(boolean loggable) {
        sLoggable = loggable;
    }
}
