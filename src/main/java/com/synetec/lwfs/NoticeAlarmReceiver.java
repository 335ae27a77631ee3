/*
 * Turns an alarm broadcast into a status-bar notification that shows the intent's "msg" text and
 * reopens the game activity when tapped.
 */
package com.synetec.lwfs;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.NotificationCompat;

public class NoticeAlarmReceiver extends BroadcastReceiver{

	@Override
	public void onReceive(Context context, Intent intent) {
		Context appContext = context.getApplicationContext();
		String msg = intent.getStringExtra("msg");
		Intent resultIntent = new Intent(context, cclwfs.class);
		// Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent for every notice.
		PendingIntent resultPendingIntent = PendingIntent.getActivity(context, 0, resultIntent,
		        PendingIntent.FLAG_UPDATE_CURRENT);
		NotificationCompat.Builder mBuilder =
		        new NotificationCompat.Builder(context)
		        .setDefaults(Notification.DEFAULT_SOUND)
		        .setSmallIcon(R.drawable.icon)
		        .setContentTitle("乱舞乾坤")
		        .setContentText(msg)
		        .setContentIntent(resultPendingIntent)
		        .setAutoCancel(true);
		
		NotificationManager mgr = (NotificationManager) appContext.getSystemService(appContext.NOTIFICATION_SERVICE);
		 // The fixed ID 0 makes each new notice replace the one still showing rather than stack
		 // beside it.
		 mgr.notify(0,mBuilder.build());
	}

}
