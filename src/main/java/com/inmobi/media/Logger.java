/*
 * Sends messages to Android's log: level 1 as error, others as debug.
 */
package com.inmobi.media;

import android.util.Log;

class Logger {
    static void log(byte level, String tag, String message) {
        Log.println(level == 1 ? Log.ERROR : Log.DEBUG, tag, message);
    }
}
