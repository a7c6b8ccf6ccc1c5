/*
 * Writes debug-level log entries under the caller's tag with a fixed prefix added. logException
 * puts the exception's full printed stack trace, collected into a string, after the message and a
 * colon.
 */
package com.my.photo.arabickeyboard.util;

import android.util.Log;

import java.io.PrintWriter;
import java.io.StringWriter;

/**
 * Utility class for debug logging of messages and exceptions.
 */
public class LogUtil {


    private static String getStackTraceString(Throwable tr) {
        StringWriter sw = new StringWriter();
        PrintWriter pw = new PrintWriter(sw, true);
        tr.printStackTrace(pw);
        return sw.getBuffer().toString();
    }
    public static void logException(String tag, String msg, Exception e) {
        Log.d("pakplagetypelog_" + tag, msg + ": " + getStackTraceString(e));
    }


    public static void logMessage(String tag, String msg) {
        Log.d("pakplagetypelog_"+tag, msg);
    }
    
}
