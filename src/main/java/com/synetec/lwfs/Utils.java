/*
 * Schedules local reminders for each of the next seven days, one AlarmManager alarm per map entry
 * per day, each aimed at NoticeAlarmReceiver.
 */
package com.synetec.lwfs;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;

import java.util.Calendar;
import java.util.Map;

public class Utils
{
	public static void registerLocalNotification(final Map<Long, String> notifications)
	{
		Context appContext = cclwfs.mContext.getApplicationContext();
			
		AlarmManager alarmMgr = (AlarmManager)appContext.getSystemService(appContext.ALARM_SERVICE);	
		
		for(int day=1; day<=7; day++)
		{
			// each day uses its own range of request codes
			int alarmId = day *100 + 1;
			// Day 3 gives codes 301, 302 and so on; cancelling and setting with the same code and
			// FLAG_UPDATE_CURRENT replaces the earlier alarm.
			for(Map.Entry<Long, String> entry : notifications.entrySet())
			{
				Intent intent = new Intent(appContext, NoticeAlarmReceiver.class);
				intent.putExtra("msg", entry.getValue());
				PendingIntent pendIntent = PendingIntent.getBroadcast(appContext, alarmId, intent, PendingIntent.FLAG_UPDATE_CURRENT); 	
				
				alarmMgr.cancel(pendIntent);
				
				Calendar calendar = Calendar.getInstance();
				calendar.add(Calendar.DAY_OF_MONTH, day);
				calendar.set(Calendar.HOUR_OF_DAY, 0);	
				calendar.set(Calendar.MINUTE, 0);
				calendar.set(Calendar.SECOND, 0);
				// Keys are seconds after local midnight, so a key of 3600 on day 1 fires at 01:00
				// tomorrow.
				calendar.setTimeInMillis(calendar.getTimeInMillis() + entry.getKey()*1000L);
				// The wall-clock target becomes an offset from now, added to elapsedRealtime
				// because ELAPSED_REALTIME alarms count from boot.
				long dt = calendar.getTimeInMillis() - System.currentTimeMillis();
				long scheduleTime = SystemClock.elapsedRealtime() + dt;
				alarmMgr.set(AlarmManager.ELAPSED_REALTIME, scheduleTime, pendIntent);
				
				alarmId += 1;
			}
			
			
		}
		
		
		
	}
}
