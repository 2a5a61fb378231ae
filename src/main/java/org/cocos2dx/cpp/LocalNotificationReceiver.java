/*
 * Posts a notification built from the broadcast's "message" and "notification_id" extras and
 * titled with the app name; it clears itself and opens AppActivity when tapped.
 */
package org.cocos2dx.cpp;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import jp.lanteno.us.android.athletepenguinsprint.R;

/**
 * Posts the reminder scheduled by NativeLauncherJava.scheduleLocalNotification; tapping it opens AppActivity.
 */
public class LocalNotificationReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		// Request code 0 with an intent that always targets AppActivity means every notification
		// reuses one equal PendingIntent, and FLAG_IMMUTABLE stops the system from filling it in.
		PendingIntent open = PendingIntent.getActivity(context, 0, new Intent(context, AppActivity.class), PendingIntent.FLAG_IMMUTABLE);
		Notification notification = new Notification.Builder(context)
				.setSmallIcon(R.drawable.icon)
				.setContentTitle(context.getString(R.string.app_name))
				.setContentText(intent.getStringExtra("message"))
				.setContentIntent(open)
				.setAutoCancel(true)
				.build();
		NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		// A missing id falls back to 0, and posting again under the same id replaces the earlier
		// notification.
		nm.notify(intent.getIntExtra("notification_id", 0), notification);
	}
}
