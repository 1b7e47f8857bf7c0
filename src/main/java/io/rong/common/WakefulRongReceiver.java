package io.rong.common;

import android.content.Intent;
import android.support.v4.content.WakefulBroadcastReceiver;

/**
 * A receiver that starts services holding a wake lock (startWakefulService); the service
 * releases it with completeIntent when its work for the intent is done.
 */
public abstract class WakefulRongReceiver extends WakefulBroadcastReceiver {

    /**
     * Releases the wake lock of an intent started by startWakefulService; false when it holds
     * none.
     */
    public static boolean completeIntent(Intent intent) {
        return intent != null && completeWakefulIntent(intent);
    }
}
