/*
 * Drives the channel layer on a launched cclwfs the way the native side does, then checks the
 * ChannelSDK the chosen channel created. Anything reached through FCInterface is only observed
 * after idle() runs the main looper. It covers target-to-class mapping, init, payment, toolbar,
 * logout, the back key with and without a channel, and pause and return from background.
 */
package com.synetec.lwfs;

import static com.synetec.lwfs.LaunchTest.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.ActivityManager.RunningAppProcessInfo;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.KeyEvent;

import com.channel.sdk.ChannelSDK;
import com.synetec.lwfs.thirdparty.TPInterface;
import com.synetec.lwfs.thirdparty.TPSDKFactor;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * The channel SDK layer as the native game drives it through FCInterface, and leaving the game.
 */
@RunWith(RobolectricTestRunner.class)
public class ChannelTest {

	private ActivityController<cclwfs> controller;
	private cclwfs activity;

	@Before
	public void setUp() throws Exception {
		controller = LaunchTest.launch();
		activity = controller.get();
	}

	@Test
	public void channelInitLoginPaymentAndToolBar() {
		String[] names = { "TPBaidu", "TPXiaomi", "TPQihoo360", "TPWandoujia", "TPNdCom91", "TPAnzhi", "TPPada" };
		// Targets 1 to 7 map in order onto the seven channel classes, so target 2 gives TPXiaomi.
		for (int target = 1; target <= 7; target++) {
			assertEquals(names[target - 1], TPSDKFactor.getTPSDK(target).getClass().getSimpleName());
		}

		FCInterface.tpSDKInit(TPSDKFactor.ANDROID_TPSDK_XIAOMI);
		idle();
		// latest() returns the ChannelSDK constructed last, which is the one the Xiaomi channel
		// just made.
		ChannelSDK sdk = ChannelSDK.latest();
		assertEquals("Xiaomi", sdk.channel);
		assertSame(activity, sdk.activity);

		Map<String, String> order = new HashMap<String, String>();
		order.put("productId", "gem_60");
		order.put("price", "6");
		FCInterface.openTPLogin();
		FCInterface.openTPPayment(order);
		FCInterface.showToolBar(true);
		idle();
		// assertSame checks that the order map reaches the SDK as the same object, not a copy.
		assertSame(order, sdk.order);
		assertEquals(2, sdk.order.size());
		// The first payment is unpaid because the static pay flag starts false, so
		// nativePaymentFinished is not reached.
		assertFalse(sdk.paid);
		assertTrue(sdk.toolBarShown);

		// The flag is static and outlives this test, hence the finally that resets it for later
		// tests.
		ChannelSDK.setPays(true);
		try {
			FCInterface.openTPPayment(order);
			idle();
			assertTrue(sdk.paid);
		} finally {
			ChannelSDK.setPays(false);
		}
		FCInterface.logout();
		idle();
		assertTrue(sdk.signedOut);
	}

	@Test
	public void backKeyWithoutChannelAsksBeforeLeaving() {
		ChannelSDK before = ChannelSDK.latest();
		// UNIC, like the unknown target 99 below, creates no ChannelSDK, so latest() is unchanged.
		FCInterface.tpSDKInit(TPSDKFactor.ANDROID_TPSDK_UNIC);
		idle();
		assertSame(before, ChannelSDK.latest());

		AlertDialog dialog = pressBack();
		assertEquals("提示", shadowOf(dialog).getTitle().toString());
		assertEquals("确认要退出游戏吗？", shadowOf(dialog).getMessage().toString());
		assertEquals("取消", dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		idle();
		assertFalse(dialog.isShowing());
		assertFalse(activity.isFinishing());

		FCInterface.tpSDKInit(99);
		idle();
		assertSame(before, ChannelSDK.latest());
		dialog = pressBack();
		assertEquals("确定", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void backKeyWithChannelGoesToItsExit() {
		TPInterface.getInstance().initSDK(TPSDKFactor.ANDROID_TPSDK_ANZHI);
		ChannelSDK sdk = ChannelSDK.latest();
		// The SDK offers no exit page of its own, so TPChannel.onExit falls back to the game's
		// dialog; exitAsked shows the SDK was still asked first.
		assertTrue(pressBack().isShowing());
		assertTrue(sdk.exitAsked);
	}

	@Test
	public void pauseAndReturnFromBackgroundReachTheChannel() {
		TPInterface.getInstance().initSDK(TPSDKFactor.ANDROID_TPSDK_360);
		ChannelSDK sdk = ChannelSDK.latest();
		controller.pause();
		assertTrue(sdk.paused);
		// A pause that never left the app does not forward onResume.
		controller.resume();
		assertTrue(sdk.paused);

		controller.pause();
		// Reporting the process as cached before stop makes cclwfs treat the app as sent to the
		// background.
		setImportance(RunningAppProcessInfo.IMPORTANCE_CACHED);
		controller.stop();
		assertFalse(cclwfs.isAppForeground());
		// Back to foreground importance, so restart and resume count as a return and forward
		// onResume, clearing paused.
		setImportance(RunningAppProcessInfo.IMPORTANCE_FOREGROUND);
		controller.restart().resume();
		assertFalse(sdk.paused);
		assertTrue(cclwfs.isAppForeground());
	}

	private AlertDialog pressBack() {
		// onKeyDown must report the back key as handled; the dialog it leads to appears only after
		// the looper runs.
		assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
		idle();
		return (AlertDialog) ShadowDialog.getLatestDialog();
	}

	private void setImportance(int importance) {
		// Replaces the ActivityManager's process list with a single entry for this package at the
		// given importance.
		RunningAppProcessInfo info = new RunningAppProcessInfo(activity.getPackageName(), 1, new String[0]);
		info.importance = importance;
		ActivityManager am = (ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE);
		shadowOf(am).setProcesses(Collections.singletonList(info));
	}
}
