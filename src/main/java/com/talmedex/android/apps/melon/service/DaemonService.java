package com.talmedex.android.apps.melon.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

/**
 * A started service that the system restarts after it is killed.
 */
public class DaemonService extends Service {

  public static void start(Context context) {
    context.startService(new Intent(context, DaemonService.class));
  }

  @Override
  public int onStartCommand(Intent intent, int flags, int startId) {
    return START_STICKY;
  }

  @Override
  public IBinder onBind(Intent intent) {
    return null;
  }
}
