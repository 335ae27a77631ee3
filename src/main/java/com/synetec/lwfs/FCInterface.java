/*
 * Static bridge methods that read device and network details and forward requests onto the Android
 * main thread. Every method reaches the system through cclwfs.mContext, so none may run before
 * that activity's onCreate has set it. The open, notification and third-party methods each wrap
 * their work in a Runnable, post it to a Handler on the main looper and return at once. The native
 * methods run the other way, into compiled code.
 */
package com.synetec.lwfs;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Handler;
import android.telephony.TelephonyManager;
import android.util.Log;

import com.synetec.lwfs.thirdparty.TPInterface;

import java.util.Map;
import java.util.UUID;

public class FCInterface 
{
	public static String getLocalMacAddress() {  
		WifiManager wifi = (WifiManager) cclwfs.mContext.getSystemService(Context.WIFI_SERVICE);
		WifiInfo info = wifi.getConnectionInfo();
		
		return info.getMacAddress();  
	}	
	
	
	
	/*************************** UUID **************************/
	public static String getMyUUID(){
		
		// Builds a stable ID from three device values: the ANDROID_ID hash fills the high 64 bits,
		// and the device ID hash shifted left 32 and ORed with the SIM serial hash fills the low
		// 64 bits.
		TelephonyManager tm = (TelephonyManager) cclwfs.mContext.getSystemService(Context.TELEPHONY_SERVICE);
		final String tmDevice, tmSerial, androidId;
		// Concatenating with "" turns a null result into the text "null", so a missing value still
		// hashes instead of throwing.
		tmDevice = "" + tm.getDeviceId();
		tmSerial = "" + tm.getSimSerialNumber();
		androidId = "" + android.provider.Settings.Secure.getString(cclwfs.mContext.getContentResolver(), android.provider.Settings.Secure.ANDROID_ID);   
		UUID deviceUuid = new UUID(androidId.hashCode(), ((long)tmDevice.hashCode() << 32) | tmSerial.hashCode());
		String uniqueId = deviceUuid.toString();
		Log.d("debug", "uuid="+uniqueId);
		return uniqueId;
		
	}
	
	/*************************** 设备描述 ************************/
	public static String getDeviceDescription()
	{	
		// Joins model and product name with an underscore, so a MODEL of "X1" and a PRODUCT of
		// "abc" give "X1_abc".
		return android.os.Build.MODEL + "_" + android.os.Build.PRODUCT;	
	}


	/*************************** 网络类型  ************************/
	// 0: 无网络/其他 1: wifi 2: cmnet 3: 其他移动网络
	public static int getAPNType(){
		int netType = 0;
		ConnectivityManager connMgr = (ConnectivityManager) cclwfs.mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();
		// With no active network, the default 0 is returned.
		if (networkInfo == null) {
			return netType;
		}

		
		// Types other than Wi-Fi and mobile, such as Ethernet, match neither branch and keep 0.
		int nType = networkInfo.getType();
		if (nType == ConnectivityManager.TYPE_WIFI) {
			netType = 1;
		}
		else if (nType == ConnectivityManager.TYPE_MOBILE) {
			Log.e("networkInfo.getExtraInfo()", "networkInfo.getExtraInfo() is " + networkInfo.getExtraInfo());
			// The mobile APN name is compared ignoring case, so "CMNET" and "cmnet" both give 2; any
			// other mobile APN, or none reported, gives 3.
			if ("cmnet".equalsIgnoreCase(networkInfo.getExtraInfo())) {
				netType = 2;
			}
			else {
				netType = 3;
			}
		}
		return netType;
	}




	/*************************** OpenWebView ************************/
	public static void openWebView(final String url)
	{
		// The Handler is bound to the main looper, so the activity starts on the UI thread
		// whatever thread calls this; the method returns before that happens.
		Handler mainHandler = new Handler(cclwfs.mContext.getMainLooper());

		  Runnable myRunnable = new Runnable() {
		  @Override
		  public void run() {
			  Intent intent = new Intent();
			  intent.setClass(cclwfs.mContext, WebViewActivity.class);
			  // The address travels in the "url" extra of the explicit intent.
			  intent.putExtra("url", url);
			  cclwfs.mContext.startActivity(intent);  
		  } 
		  }; 
		  mainHandler.post(myRunnable); 
	}
	
	/*************************** openUrl ************************/
	
	public static void openUrl(final String url)
	{
		Handler mainHandler = new Handler(cclwfs.mContext.getMainLooper());

		  Runnable myRunnable = new Runnable() {
		  @Override
		  public void run() {
			  // Hands the URI to whatever app handles ACTION_VIEW for it, such as a browser for an
			  // http address.
			  Uri uri = Uri.parse(url);  
			  cclwfs.mContext.startActivity(new Intent(Intent.ACTION_VIEW, uri)); 
		  } 
		  }; 
		  mainHandler.post(myRunnable); 
	}
	
	/*************************** 本地通知 ************************/
	public static void registerLocalNotification(final Object notifications)
	{
		Handler mainHandler = new Handler(cclwfs.mContext.getMainLooper());

		  Runnable myRunnable = new Runnable() {
		  @Override
		  public void run() {
			  // The Object is cast to Map<Long, String> inside the Runnable, so a wrong type fails
			  // with ClassCastException on the main thread rather than in the caller.
			  Utils.registerLocalNotification((Map<Long, String>)notifications);
		  } 
		  }; 
		  mainHandler.post(myRunnable); 
	}

	/**第三方SDK接口**/
	/**SDK初始化完成**/
	public static native void nativeInitSDKFinished();
	
	/**支付完成**/
	public static native void nativePaymentFinished();
	
	/**
	 * Declared native like the two methods above, so its body is compiled code resolved from a
	 * native library loaded at run time.
	 */
	public static native void loginCancel();
	
	public static void tpSDKInit(final int target){
		
		Handler mainHandler = new Handler(cclwfs.mContext.getMainLooper());

		  Runnable myRunnable = new Runnable() {
		  @Override
		  public void run() {

			TPInterface.getInstance().initSDK(target);
		  } 
		  }; 
		  mainHandler.post(myRunnable); 
	}
	
	public static void openTPLogin(){
		
		Handler mainHandler = new Handler(cclwfs.mContext.getMainLooper());

		  Runnable myRunnable = new Runnable() {
		  @Override
		  public void run() {

			TPInterface.getInstance().openTPLogin();
		  } 
		  }; 
		  mainHandler.post(myRunnable); 
	}

	public static void openTPSwitchAccount(){
		
		Handler mainHandler = new Handler(cclwfs.mContext.getMainLooper());

		  Runnable myRunnable = new Runnable() {
		  @Override
		  public void run() {

			TPInterface.getInstance().openTPSwitchAccount();
		  } 
		  }; 
		  mainHandler.post(myRunnable); 
	}
	
	
	public static void openTPPayment(final Object data)
	{
		
		Handler mainHandler = new Handler(cclwfs.mContext.getMainLooper());

		  Runnable myRunnable = new Runnable() {
		  @Override
		  public void run() {

			// As in registerLocalNotification, the payment data is cast to Map<String, String>
			// only when the Runnable runs on the main thread.
			TPInterface.getInstance().openTPPayment((Map<String, String>)data);
		  } 
		  }; 
		  mainHandler.post(myRunnable); 
	}
	
	public static void logout()
	{
		Handler mainHandler = new Handler(cclwfs.mContext.getMainLooper());

		  Runnable myRunnable = new Runnable() {
		  @Override
		  public void run() {

			TPInterface.getInstance().logout();
		  } 
		  }; 
		  mainHandler.post(myRunnable); 

	}
	
	public static void showToolBar(final boolean isShow)
	{
		//展示或者隐藏第三方平台的toolBar
		
		Handler mainHandler = new Handler(cclwfs.mContext.getMainLooper());

		  Runnable myRunnable = new Runnable() {
		  @Override
		  public void run() {

			TPInterface.getInstance().showToolBar(isShow);
		  } 
		  }; 
		  mainHandler.post(myRunnable); 

	}
	
}
