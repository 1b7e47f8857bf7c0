/*
 * Static logging helpers that send each message to android.util.Log and, while writer is set, also
 * append it to that stream. Every tag is "##COMMON_" plus the canonical class name of the object
 * argument, a colon and the label, so passing a Context tags the line with that context's class.
 * Each method returns whatever the matching Log call returns.
 */
package io.rong.common;

import android.util.Log;

import java.io.PrintWriter;
import java.util.Date;

public class CommonLog {

    /**
     * Optional sink shared by every method; while it is null only Logcat gets messages. Each
     * written line is a Date string, a tab, the tag, "########", the message and a newline,
     * flushed straight away so nothing waits in a buffer.
     */
    static PrintWriter writer;


    public static int debug(Object object, String logLabel, String msg) {
        if (writer != null) {
            writer.print(new Date(System.currentTimeMillis()).toString());
            writer.print('\t');
            writer.print("##COMMON_" + object.getClass().getCanonicalName() + ":" + logLabel + "########" + msg);
            writer.print('\n');
            writer.flush();
        }
        return Log.d("##COMMON_" + object.getClass().getCanonicalName() + ":" + logLabel, msg);
    }

    public static int error(Object object, String logLabel, String msg, Throwable throwable) {
        if (writer != null) {
            writer.print(new Date(System.currentTimeMillis()).toString());
            writer.print('\t');
            writer.print("##COMMON_" + object.getClass().getCanonicalName() + ":" + logLabel + "########" + msg);
            writer.print('\n');
            writer.flush();
        }
        return Log.e("##COMMON_" + object.getClass().getCanonicalName() + ":" + logLabel, msg, throwable);
    }

    /**
     * The stream receives only the throwable's message, while Logcat receives the whole throwable
     * with its stack trace.
     */
    public static int warn(Object object, String logLabel, Throwable throwable) {
        if (writer != null) {
            writer.print(new Date(System.currentTimeMillis()).toString());
            writer.print('\t');
            writer.print("##COMMON_" + object.getClass().getCanonicalName() + ":" + logLabel + "########" + throwable.getMessage());
            writer.print('\n');
            writer.flush();
        }
        return Log.w("##COMMON_" + object.getClass().getCanonicalName() + ":" + logLabel, throwable);
    }

    public static int info(Object object, String logLabel, String msg) {
        if (writer != null) {
            writer.print(new Date(System.currentTimeMillis()).toString());
            writer.print('\t');
            writer.print("##COMMON_" + object.getClass().getCanonicalName() + ":" + logLabel + "########" + msg);
            writer.print('\n');
            writer.flush();
        }
        return Log.i("##COMMON_" + object.getClass().getCanonicalName() + ":" + logLabel, msg);
    }

    public static int warn(Object object, String logLabel, String msg) {
        if (writer != null) {
            writer.print(new Date(System.currentTimeMillis()).toString());
            writer.print('\t');
            writer.print("##COMMON_" + object.getClass().getCanonicalName() + ":" + logLabel + "########" + msg);
            writer.print('\n');
            writer.flush();
        }
        return Log.w("##COMMON_" + object.getClass().getCanonicalName() + ":" + logLabel, msg);
    }

    /**
     * Same as the four-argument error, but no throwable reaches Logcat.
     */
    public static int error(Object object, String logLabel, String msg) {
        if (writer != null) {
            writer.print(new Date(System.currentTimeMillis()).toString());
            writer.print('\t');
            writer.print("##COMMON_" + object.getClass().getCanonicalName() + ":" + logLabel + "########" + msg);
            writer.print('\n');
            writer.flush();
        }
        return Log.e("##COMMON_" + object.getClass().getCanonicalName() + ":" + logLabel, msg);
    }
}
