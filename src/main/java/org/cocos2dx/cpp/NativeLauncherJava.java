/*
 * Carries out device actions with AppActivity.sMainActivity as the context, so that field must be
 * set before any method runs. The actions are opening a URL, sending an analytics event, setting
 * or cancelling a repeating notification alarm, and sharing text. Scheduling and cancelling both
 * build their PendingIntent through getPendingIntent with request code 1, which lets a cancel find
 * the alarm set earlier.
 */
package org.cocos2dx.cpp;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.SystemClock;

import com.google.analytics.tracking.android.Fields;
import com.google.analytics.tracking.android.GoogleAnalytics;
import com.google.analytics.tracking.android.MapBuilder;
import com.google.analytics.tracking.android.Tracker;

import java.net.URLEncoder;

public class NativeLauncherJava {

	/**
	 * Uri.parse does no checking; if no installed app handles the URI, startActivity throws
	 * ActivityNotFoundException to the caller.
	 */
	public static void launchUrl(final String urlString) {
		Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(urlString));
		AppActivity.sMainActivity.startActivity(i);
	}

	/**
	 * The screen name is set on the tracker before each event, and the event's numeric value is
	 * left null.
	 */
	public static void sendGaiEvent(final String category,final String action,final String label){
		Tracker tracker = GoogleAnalytics
				.getInstance(AppActivity.sMainActivity)
				.getTracker("UA-XXXXXXXX-X");
		tracker.set(Fields.SCREEN_NAME, "AppActivity");
		tracker.send(MapBuilder
				.createEvent(category, action, label, null)
				.build());
	}

	
	public static void cancelAllLocalNotifications(){

        // Cancelling matches pending intents by action, component and request code and ignores
        // extras, so passing a null message still finds the alarm.
        PendingIntent sender = getPendingIntent(null, 1);

        // アラームを解除する
        AlarmManager am = (AlarmManager) AppActivity.sMainActivity.getSystemService(Context.ALARM_SERVICE);
        am.cancel(sender);
	}
	
	/**
	 * A null notificationInterval throws when unboxed; an interval of 7200 puts the first alarm
	 * 7,200,000 ms after now.
	 */
	public static void scheduleLocalNotification(final String message , final Integer notificationInterval){
		// Clearing first means repeated calls replace the alarm instead of adding a second one.
		cancelAllLocalNotifications();
		
		PendingIntent sender = getPendingIntent(message, 1);

        // Time since boot keeps the alarm independent of wall-clock changes. The interval is in
        // seconds: 3600 fires one hour from now, then daily.
        long firstTime = SystemClock.elapsedRealtime();

        // アラームを設定
        AlarmManager am = (AlarmManager) AppActivity.sMainActivity.getSystemService(Context.ALARM_SERVICE);
        // 繰り返し設定
        am.setRepeating( AlarmManager.ELAPSED_REALTIME_WAKEUP,firstTime + notificationInterval * 1000L, AlarmManager.INTERVAL_DAY, sender );
	}
	
	private static PendingIntent getPendingIntent(final String message,final int notificationId){
		Intent intent = new Intent( AppActivity.sMainActivity.getApplicationContext(), LocalNotificationReceiver.class);
    	intent.putExtra("notification_id", notificationId);
    	intent.putExtra("message", message);
        // FLAG_UPDATE_CURRENT writes the new extras into a matching pending intent, so the latest
        // message is the one delivered.
        return PendingIntent.getBroadcast(AppActivity.sMainActivity, notificationId, intent, PendingIntent.FLAG_UPDATE_CURRENT);
	}
	
	/**
	 * No target app is named, so the system lets the user pick any app that accepts plain text.
	 */
	public static void shareFacebook(final String msg){
		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.putExtra(Intent.EXTRA_TEXT, msg);
		intent.setType("text/plain");

		AppActivity.sMainActivity.startActivity(intent);
	}
	
	/**
	 * twitter共有を呼び出す
	 * 
	 * 文字列長を超えた場合の振り分けはまだ未実装
	 */
	public static void shareTwitter(final String msg){
		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.putExtra(Intent.EXTRA_TEXT, msg);
		intent.setType("text/plain");

		AppActivity.sMainActivity.startActivity(intent);
	}
	
	/**
	 * LINE共有を呼び出す
	 */
	public static void shareLine(final String msg){
		// LINEアプリがあれば
		final String appId = "jp.naver.line.android";
		try{
			// Throws NameNotFoundException when the app is not installed, which jumps to the store
			// fallback; encoding or launch failures land there too.
			AppActivity.sMainActivity.getPackageManager().getApplicationInfo(appId, PackageManager.GET_META_DATA);
			Intent intent = new Intent();
			intent.setAction(Intent.ACTION_VIEW);
			// Encoding keeps spaces and non-ASCII text valid in the URI path; "a b" becomes "a+b".
			String param = URLEncoder.encode(msg, "UTF-8");
			intent.setData(Uri.parse(String.format("line://msg/text/%s", param)));
			AppActivity.sMainActivity.startActivity(intent);
		}catch(Exception e){
			// ない場合は Google Playへ
			try{
				// If even the store page cannot be opened, the exception is dropped and the call
				// returns quietly.
				Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(String.format("https://play.google.com/store/apps/details?id=%s", appId)));
	        	AppActivity.sMainActivity.startActivity(i);
			}catch(Exception e2){
				// 何かがおかしい
			}
		}
	}
}
