/*
 * Responds only to the broadcast sent when this app is replaced, by starting BackgroundService to
 * reinstall the tuning files and, on builds that are not user-signed, also opening ImagerActivity.
 */
package com.motorola.imagertuning;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

public class BootReceiver extends BroadcastReceiver {
    private final static String TAG = "ImagerTuning";
    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (Intent.ACTION_MY_PACKAGE_REPLACED.equals(action)) {
            Log.d(Util.TAG, "ACTION_MY_PACKAGE_REPLACED received\n");
            Intent i = new Intent(context, BackgroundService.class);
            context.startService(i);
            if (!Util.USER_SIGNED_BUILD) {
              i = new Intent(context, ImagerActivity.class);
              // A receiver's context has no activity task of its own, so starting an activity from
              // it needs a new task.
              i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
              context.startActivity(i);
            }
        } else {
            Log.d(Util.TAG, "unknown intent received\n" + action);
        }
    }
}
