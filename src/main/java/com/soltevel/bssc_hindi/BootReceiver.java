/*
 * Reschedules the app's notifications when the broadcast arrives, as the boot comment says, and
 * logs rather than crashes if scheduling throws.
 */
package com.soltevel.bssc_hindi;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

public class BootReceiver extends BroadcastReceiver {

    private static String LOG_TAG = "BootReceiver";

    @Override
    public void onReceive(Context context, Intent intent) {
        // Reschedule notifications after boot

        try {
            // Any RuntimeException from scheduling is caught and logged, so the receiver does not
            // crash.
            Notifications.scheduleNotification(context);
        } catch (RuntimeException re) {
            Log.w(LOG_TAG, "Boot receiver - Probably too big notification, failed");
        }
    }

}
