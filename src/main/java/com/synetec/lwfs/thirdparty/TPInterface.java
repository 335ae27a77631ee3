/*
 * Lazily created singleton that holds the one channel adapter chosen by initSDK and forwards UI
 * and lifecycle calls to it. initSDK must run first. Until it finds an adapter, every forwarding
 * method does nothing, except onExit, which falls back to the game's default exit.
 */
package com.synetec.lwfs.thirdparty;

import android.util.Log;

import com.synetec.lwfs.FCInterface;
import com.synetec.lwfs.cclwfs;

import java.util.Map;

/**
 * 接口有如下几种事件
 * 		UI切换至第三方渠道的UI，或者显示旁边的悬浮框
 *
 */
public class TPInterface {
	
	private static TPInterface instance = null;
	
	private int targetTPSDK = TPSDKFactor.ANDROID_TPSDK_UNIC;
	private ITPSDK tpSDK = null;
	
	private TPInterface() {
		
	}
	public static TPInterface getInstance() {
		if (instance == null) {
			instance = new TPInterface();
		}
		return instance;
	}
	
	public void initSDKFinished() {
		FCInterface.nativeInitSDKFinished();
	}
	
	public void initSDK(int target) {
		this.targetTPSDK = target;
		
		// If the factory has no adapter for the id, tpSDK becomes null and later calls turn into
		// no-ops. Calling this again replaces any earlier adapter.
		tpSDK = TPSDKFactor.getTPSDK(targetTPSDK);
		if (tpSDK != null) {
			tpSDK.init();
		}else {
			Log.d("lwfs", "未能找到相应的SDK[" + target + "]。");
		}
	}
	
	/**
	 * 跳到第三方登陆界面
	 */
	public void openTPLogin() {
		if (tpSDK != null) {
			tpSDK.showLoginUI();
		}
	}
	
	/**
	 * 跳到第三方切换账号界面
	 */
	public void openTPSwitchAccount() {
		if (tpSDK != null) {
			tpSDK.showSwitchAccount();
		}
	}
	
	/**
	 * 支付接口
	 */
	public void openTPPayment(Map<String, String> mapData) {
		if (tpSDK != null) {
			tpSDK.showPaymentUI(mapData);
		}
	}
	
	public void logout() {
		if (tpSDK != null) {
			tpSDK.logout();
		}
	}
 
	public void onPause() {
		if (tpSDK != null) {
			tpSDK.onPause();
		}
	}
 
	public void onResume() {
		if (tpSDK != null) {
			tpSDK.onResume();
		}
	}
 
	public void onExit() {
		if (tpSDK != null) {
			tpSDK.onExit();
		}else{
			// With no adapter loaded, the exit goes through the game's own default path instead.
			cclwfs.defaultExitGame();
		}
	}
	
	public void onDestroy() {
		if (tpSDK != null) {
			tpSDK.onDestroy();
		}
	}
	
	public void showToolBar(boolean show) {
		if (tpSDK != null) {
			tpSDK.showToolBar(show);
		}
	}

	
}
