/*
 * Checks the services FCInterface gives the native game once the launcher activity is up: opening
 * pages in WebViewActivity or the browser, scheduling local notifications and posting them through
 * NoticeAlarmReceiver, device identity and description, the Wi-Fi MAC address and the network type
 * code. Calls that post to the main thread are followed by idle() before their effects are read,
 * while the device getters are read straight away.
 */
package com.synetec.lwfs;

import static com.synetec.lwfs.LaunchTest.idle;
import static com.synetec.lwfs.LaunchTest.launch;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.view.ViewGroup;
import android.webkit.WebView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowWifiInfo;

/**
 * What the native game asks of FCInterface once cclwfs runs.
 */
@RunWith(RobolectricTestRunner.class)
public class FCInterfaceTest {

	private Activity activity;

	@Before
	public void setUp() throws Exception {
		activity = launch().get();
	}

	@Test
	public void openWebViewShowsThePageInWebViewActivity() {
		FCInterface.openWebView("https://news.game.example/today");
		idle();
		Intent started = shadowOf(activity).getNextStartedActivity();
		assertEquals(WebViewActivity.class.getName(), started.getComponent().getClassName());

		// Building the activity from that same intent checks the page end to end, since setup runs
		// onCreate.
		Activity page = Robolectric.buildActivity(WebViewActivity.class, started).setup().get();
		// The WebView is the sole child of the content frame because onCreate passes it to
		// setContentView.
		WebView webView = (WebView) ((ViewGroup) page.findViewById(android.R.id.content)).getChildAt(0);
		assertEquals("https://news.game.example/today", shadowOf(webView).getLastLoadedUrl());
	}

	@Test
	public void openUrlStartsTheBrowser() {
		FCInterface.openUrl("https://www.game.example/");
		idle();
		Intent started = shadowOf(activity).getNextStartedActivity();
		// The browser is reached by an ACTION_VIEW intent whose data is the parsed address.
		assertEquals(Intent.ACTION_VIEW, started.getAction());
		assertEquals(Uri.parse("https://www.game.example/"), started.getData());
	}

	@Test
	public void localNotificationsAreScheduledForAWeekAndPostTheirText() {
		Map<Long, String> notices = new HashMap<Long, String>();
		notices.put(43200L, "午饭体力已送到");
		notices.put(72000L, "晚间活动开始");
		FCInterface.registerLocalNotification(notices);
		idle();
		AlarmManager alarms = (AlarmManager) activity.getSystemService(Context.ALARM_SERVICE);
		List<ScheduledAlarm> scheduled = shadowOf(alarms).getScheduledAlarms();
		// Two notices, each scheduled for seven days, give 2 × 7 = 14 alarms.
		assertEquals(14, scheduled.size());

		// The alarm goes off: its broadcast reaches NoticeAlarmReceiver.
		Intent fired = shadowOf(scheduled.get(0).operation).getSavedIntent();
		// Calling onReceive directly with the intent the alarm would broadcast posts exactly one
		// notification.
		new NoticeAlarmReceiver().onReceive(activity, fired);
		NotificationManager mgr = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
		List<Notification> posted = shadowOf(mgr).getAllNotifications();
		assertEquals(1, posted.size());
		// The posted text is whatever the alarm intent carried in its msg extra.
		assertEquals(fired.getStringExtra("msg"), posted.get(0).extras.getCharSequence(Notification.EXTRA_TEXT).toString());
	}

	@Test
	public void deviceFacts() {
		// Granted before getMyUUID runs, with the device ID and SIM serial set on the telephony
		// service.
		shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
		TelephonyManager tm = (TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE);
		shadowOf(tm).setDeviceId("356938035643809");
		shadowOf(tm).setSimSerialNumber("89860012345678901234");
		Settings.Secure.putString(activity.getContentResolver(), Settings.Secure.ANDROID_ID, "9774d56d682e549c");
		String uuid = FCInterface.getMyUUID();
		// Two calls with unchanged settings must agree; changing ANDROID_ID alone must change the
		// result, so it feeds into the value.
		assertEquals(uuid, FCInterface.getMyUUID());
		Settings.Secure.putString(activity.getContentResolver(), Settings.Secure.ANDROID_ID, "1f2e3d4c5b6a7988");
		assertNotEquals(uuid, FCInterface.getMyUUID());

		// The description joins Build.MODEL and Build.PRODUCT with an underscore.
		assertEquals(Build.MODEL + "_" + Build.PRODUCT, FCInterface.getDeviceDescription());

		WifiInfo info = ShadowWifiInfo.newInstance();
		shadowOf(info).setMacAddress("02:1a:11:f0:3c:4d");
		shadowOf((WifiManager) activity.getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(info);
		assertEquals("02:1a:11:f0:3c:4d", FCInterface.getLocalMacAddress());
	}

	@Test
	public void apnTypeByNetwork() {
		ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
		// No active network gives 0, Wi-Fi gives 1, and a mobile network gives 2 or 3 depending on
		// its extra info.
		shadowOf(cm).setActiveNetworkInfo(null);
		assertEquals(0, FCInterface.getAPNType());
		shadowOf(cm).setActiveNetworkInfo(network(ConnectivityManager.TYPE_WIFI, null));
		assertEquals(1, FCInterface.getAPNType());
		shadowOf(cm).setActiveNetworkInfo(network(ConnectivityManager.TYPE_MOBILE, "CMNET"));
		assertEquals(2, FCInterface.getAPNType());
		// Only CMNET gives 2; cmwap and a null extra info both fall to 3.
		shadowOf(cm).setActiveNetworkInfo(network(ConnectivityManager.TYPE_MOBILE, "cmwap"));
		assertEquals(3, FCInterface.getAPNType());
		shadowOf(cm).setActiveNetworkInfo(network(ConnectivityManager.TYPE_MOBILE, null));
		assertEquals(3, FCInterface.getAPNType());
	}

	private static NetworkInfo network(int type, String apn) {
		// A connected, available network of the given type with subtype 0; its extra info carries
		// the APN name that decides between 2 and 3.
		NetworkInfo info = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, type, 0, true, NetworkInfo.State.CONNECTED);
		shadowOf(info).setExtraInfo(apn);
		return info;
	}
}
