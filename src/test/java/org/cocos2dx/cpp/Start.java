/*
 * main joins its arguments with newlines, stores them in the "calls" system property, runs run()
 * under JUnit and exits with 0 on success or 1 on failure. run() splits that text back into calls
 * at each lone "," argument and passes every call to doProcess. After each call it prints any
 * exception, each started intent and any change to the next alarm. At the end it advances time to
 * the last alarm and prints all posted notifications.
 */
package org.cocos2dx.cpp;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;

import java.time.Duration;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;
import org.robolectric.shadows.ShadowLog;

/** The native game's part: starts AppActivity, then makes each call "code str1 str2 str3" given, parted by ",". */
@RunWith(RobolectricTestRunner.class)
public class Start {
	public static void main(String[] args) {
		System.setProperty("calls", String.join("\n", args));
		System.exit(JUnitCore.runClasses(Start.class).wasSuccessful() ? 0 : 1);
	}

	@Test
	public void run() {
		ShadowAlarmManager.setAutoSchedule(true);
		AppActivity activity = Robolectric.buildActivity(AppActivity.class).setup().get();
		ShadowAlarmManager alarms = shadowOf(activity.getSystemService(AlarmManager.class));
		ShadowLog.stream = System.out;
		ScheduledAlarm alarm = null;
		// The arguments 4 hi 60 , 3 join to "4\nhi\n60\n,\n3", which splits into "4\nhi\n60" and
		// "3"; each call is then padded to four fields with nulls.
		for (String call : System.getProperty("calls").split("\n,\n")) {
			String[] a = Arrays.copyOf(call.split("\n"), 4);
			try {
				BrowserLauncherJava.doProcess(Integer.parseInt(a[0]), a[1], a[2], a[3]);
			} catch (Exception e) {
				System.out.println(e);
			}
			for (Intent i; (i = shadowOf(activity).getNextStartedActivity()) != null; ) {
				System.out.println("intent " + i.getAction() + " " + i.getData() + " " + i.getType() + " " + i.getStringExtra(Intent.EXTRA_TEXT));
			}
			ScheduledAlarm next = alarms.peekNextScheduledAlarm();
			// This compares references, so a line is printed only when the scheduled alarm object
			// changes, including when it disappears.
			if (next != alarm) {
				System.out.println(next == null ? "no alarm left" : "alarm type " + next.getType() + " due in "
						+ (next.getTriggerAtMs() - SystemClock.elapsedRealtime()) / 1000 + " s, repeating every " + next.getIntervalMs() / 1000 + " s");
			}
			alarm = next;
		}
		if (alarm != null) {
			// Auto-scheduling is on, so idling the looper up to the trigger time fires the alarm
			// and delivers its broadcast before the notifications are read.
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(alarm.getTriggerAtMs() - SystemClock.elapsedRealtime()));
		}
		for (Notification n : shadowOf(activity.getSystemService(NotificationManager.class)).getAllNotifications()) {
			System.out.println("notification " + n.extras.get(Notification.EXTRA_TITLE) + ": " + n.extras.get(Notification.EXTRA_TEXT));
		}
	}
}
