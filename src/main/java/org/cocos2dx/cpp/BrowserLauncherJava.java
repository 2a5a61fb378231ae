/*
 * Routes an integer request code and up to three string arguments to the matching static method of
 * NativeLauncherJava and always returns an empty string. Codes 1 to 4 are tested by separate if
 * statements and 5 to 9 by one else-if chain, but each code equals one constant, so at most one
 * branch acts. Codes 5 and 9 and any unknown code do nothing.
 */
package org.cocos2dx.cpp;

public class BrowserLauncherJava {
	private static final int NativeProcessCode_launchUrl = 1;
	private static final int NativeProcessCode_sendGaiEvent = 2;
	private static final int NativeProcessCode_cancelAllLocalNotifications = 3;
	private static final int NativeProcessCode_scheduleLocalNotification = 4;
	private static final int NativeProcessCode_showGamecenter = 5;
	private static final int NativeProcessCode_shareFacebook = 6;
	private static final int NativeProcessCode_shareTwitter = 7;
	private static final int NativeProcessCode_shareLine = 8;
	private static final int NativeProcessCode_sendGamecenter = 9;
	
	
	/**
	 * Which of str1 to str3 are read depends on the code: most branches read only str1, code 2
	 * reads all three and code 4 reads str1 and str2.
	 */
	public static String doProcess(final int nativeProcessCode,final String str1,final String str2, final String str3) {

		if (nativeProcessCode == BrowserLauncherJava.NativeProcessCode_launchUrl) {
			NativeLauncherJava.launchUrl(str1);
		}
		if (nativeProcessCode == BrowserLauncherJava.NativeProcessCode_sendGaiEvent) {
			NativeLauncherJava.sendGaiEvent(str1, str2, str3);
		}
		if (nativeProcessCode == BrowserLauncherJava.NativeProcessCode_cancelAllLocalNotifications) {
			NativeLauncherJava.cancelAllLocalNotifications();
		}
		if (nativeProcessCode == BrowserLauncherJava.NativeProcessCode_scheduleLocalNotification) {
			// str2 carries the interval in seconds as decimal text; a null or non-numeric value
			// throws NumberFormatException before any alarm is cancelled or set.
			NativeLauncherJava.scheduleLocalNotification(str1, Integer.valueOf(str2));
		}
		if (nativeProcessCode == BrowserLauncherJava.NativeProcessCode_showGamecenter) {
			// no-op
		}
		else if (nativeProcessCode == BrowserLauncherJava.NativeProcessCode_shareFacebook) {
			NativeLauncherJava.shareFacebook(str1);
		}
		else if (nativeProcessCode == BrowserLauncherJava.NativeProcessCode_shareTwitter) {
			NativeLauncherJava.shareTwitter(str1);
		}
		else if (nativeProcessCode == BrowserLauncherJava.NativeProcessCode_shareLine) {
			NativeLauncherJava.shareLine(str1);
		}
		else if (nativeProcessCode == BrowserLauncherJava.NativeProcessCode_sendGamecenter) {
			// no-op
		}
		
		// Callers get the same empty string whatever the code, so the result says nothing about
		// success.
		return "";
	}
}
