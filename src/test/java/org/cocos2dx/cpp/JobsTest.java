/*
 * Robolectric tests of BrowserLauncherJava.doProcess run against a real AppActivity. Each call
 * passes a numeric code and up to three strings and expects an empty result, then checks the
 * activity started, the alarm scheduled or the log line written. Codes 1, 6, 7 and 8 start view or
 * share intents, 2 logs an analytics event, 4 schedules a daily reminder and 3 cancels it, while
 * 5, 9 and 42 do nothing.
 */
package org.cocos2dx.cpp;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.os.SystemClock;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class JobsTest {
	/**
	 * Every test gets a fresh activity that has gone through create, start and resume, which also
	 * sets AppActivity.sMainActivity.
	 */
	private final AppActivity activity = Robolectric.buildActivity(AppActivity.class).setup().get();
	private final ShadowAlarmManager alarms = shadowOf(activity.getSystemService(AlarmManager.class));

	private Intent call(int code, String... str) {
		// Pads the strings to three with nulls, so call(3) passes three nulls and call(1, url)
		// passes the url and two nulls.
		String[] s = Arrays.copyOf(str, 3);
		assertEquals("", BrowserLauncherJava.doProcess(code, s[0], s[1], s[2]));
		// Returns the next activity started since the last check, or null when none was started.
		return shadowOf(activity).getNextStartedActivity();
	}

	@Test
	public void startsAsLauncherAndMainActivity() {
		assertSame(activity, AppActivity.sMainActivity);
		assertEquals(AppActivity.class.getName(), activity.getPackageManager().getLaunchIntentForPackage(activity.getPackageName()).getComponent().getClassName());
	}

	@Test
	public void opensUrlAndSharesText() {
		Intent i = call(1, "https://example.org/");
		assertEquals(Intent.ACTION_VIEW, i.getAction());
		assertEquals("https://example.org/", i.getDataString());
		for (int code : new int[] {6, 7}) {
			i = call(code, "hi");
			assertEquals(Intent.ACTION_SEND, i.getAction());
			assertEquals("text/plain", i.getType());
			assertEquals("hi", i.getStringExtra(Intent.EXTRA_TEXT));
		}
	}

	@Test
	public void sharesToLineOrItsStorePage() {
		assertEquals("https://play.google.com/store/apps/details?id=jp.naver.line.android", call(8, "a b").getDataString());
		PackageInfo line = new PackageInfo();
		line.packageName = "jp.naver.line.android";
		shadowOf(activity.getPackageManager()).installPackage(line);
		assertEquals("line://msg/text/a+b", call(8, "a b").getDataString());
	}

	@Test
	public void sendsEventHit() {
		call(2, "game", "start", "stage1");
		assertEquals("hit {tid=UA-XXXXXXXX-X, cd=AppActivity, t=event, ec=game, ea=start, el=stage1}", ShadowLog.getLogsForTag("GoogleAnalytics").get(0).msg);
	}

	@Test
	public void remindsOnceWithNewestMessage() {
		call(4, "first", "60");
		call(4, "second", "3000000");
		assertEquals(1, alarms.getScheduledAlarms().size());
		ShadowAlarmManager.ScheduledAlarm alarm = alarms.peekNextScheduledAlarm();
		// The seconds argument is scaled to milliseconds, so 3000000 s means a trigger 3000000000
		// ms from now, which is beyond int range and needs the long literal.
		assertEquals(SystemClock.elapsedRealtime() + 3000000000L, alarm.getTriggerAtMs());
		assertEquals(AlarmManager.INTERVAL_DAY, alarm.getIntervalMs());
		alarms.fireAlarm(alarm);
		// Firing the alarm only queues its broadcast, and idling the main looper delivers it to
		// the receiver, which posts notification id 1.
		shadowOf(Looper.getMainLooper()).idle();
		Notification n = shadowOf(activity.getSystemService(NotificationManager.class)).getNotification(1);
		assertEquals("Game", n.extras.get(Notification.EXTRA_TITLE));
		assertEquals("second", n.extras.get(Notification.EXTRA_TEXT));
		assertEquals(AppActivity.class.getName(), shadowOf(n.contentIntent).getSavedIntent().getComponent().getClassName());
	}

	@Test
	public void cancelsReminder() {
		call(4, "first", "60");
		call(3);
		assertNull(alarms.peekNextScheduledAlarm());
	}

	@Test(expected = NumberFormatException.class)
	public void rejectsNonIntegerSeconds() {
		call(4, "soon", "later");
	}

	@Test
	public void ignoresOtherCodes() {
		for (int code : new int[] {5, 9, 42}) {
			assertNull(call(code, "x", "1"));
		}
		assertNull(alarms.peekNextScheduledAlarm());
	}
}
