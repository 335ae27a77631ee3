/*
 * Adapts the ITPSDK calls to one ChannelSDK built from the subclass's channel name, mostly by
 * forwarding each call unchanged. Results come back through callbacks and are routed to the game:
 * readiness goes to TPInterface.initSDKFinished, a failed sign-in to FCInterface.loginCancel and a
 * completed payment to FCInterface.nativePaymentFinished. A successful sign-in and a failed
 * payment report nothing here.
 */
package com.synetec.lwfs.thirdparty;

import android.app.Activity;

import com.channel.sdk.ChannelSDK;
import com.synetec.lwfs.FCInterface;
import com.synetec.lwfs.cclwfs;

import java.util.Map;

/**
 * 渠道SDK的共同部分: each channel class only names its channel; calls arrive on the main thread.
 */
public abstract class TPChannel implements ITPSDK {

	protected final ChannelSDK sdk;

	protected TPChannel(String channel) {
		sdk = new ChannelSDK(channel);
	}

	@Override
	public void init() {
		// cclwfs.mContext must already hold an Activity, otherwise the cast throws.
		sdk.init((Activity) cclwfs.mContext, new ChannelSDK.Callback() {
			@Override
			public void onResult(boolean ready) {
				// When the SDK is not ready, initSDKFinished is skipped and nothing else is told.
				if (ready) {
					TPInterface.getInstance().initSDKFinished();
				}
			}
		});
	}

	@Override
	public void showLoginUI() {
		sdk.login(new ChannelSDK.Callback() {
			@Override
			public void onResult(boolean signedIn) {
				if (!signedIn) {
					FCInterface.loginCancel();
				}
			}
		});
	}

	@Override
	public void showSwitchAccount() {
		showLoginUI();
	}

	@Override
	public void showPaymentUI(Map<String, String> mapData) {
		sdk.pay(mapData, new ChannelSDK.Callback() {
			@Override
			public void onResult(boolean paid) {
				if (paid) {
					FCInterface.nativePaymentFinished();
				}
			}
		});
	}

	@Override
	public void showToolBar(boolean show) {
		sdk.showToolBar(show);
	}

	@Override
	public void logout() {
		sdk.logout();
	}

	@Override
	public void onPause() {
		sdk.onPause();
	}

	@Override
	public void onResume() {
		sdk.onResume();
	}

	/**
	 * Where the channel SDK has no exit page of its own, the game's own dialog asks.
	 */
	@Override
	public void onExit() {
		if (!sdk.showExitPage()) {
			cclwfs.defaultExitGame();
		}
	}

	@Override
	public void onDestroy() {
		sdk.onDestroy();
	}
}
