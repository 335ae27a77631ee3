/*
 * Maps channel id constants to adapter class names and builds adapters by reflection. getTPSDK
 * looks up the name in tpConfig, loads that class and calls its no-argument constructor. It
 * returns null when the id has no entry or when loading fails.
 */
package com.synetec.lwfs.thirdparty;

import android.annotation.SuppressLint;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

public class TPSDKFactor {

	public static final int ANDROID_TPSDK_UNIC = 0;			//自己的平台
	public static final int ANDROID_TPSDK_BAIDU = 1;			//百度渠道
	public static final int ANDROID_TPSDK_XIAOMI = 2;			//小米
	public static final int ANDROID_TPSDK_360 = 3;				//360
	public static final int ANDROID_TPSDK_WANDOUJIA = 4;		//豌豆荚
	public static final int ANDROID_TPSDK_91 = 5;				//91
	public static final int ANDROID_TPSDK_ANZHI = 6;			//安智
	public static final int ANDROID_TPSDK_PADA = 7;			//Pada
	
	
	/**
	 * The map is built once, when the class is initialised. ANDROID_TPSDK_UNIC (0) has no entry,
	 * so getTPSDK(0) returns null; 0 is also TPInterface's default target.
	 */
	public static final Map<Integer, String> tpConfig = configMap();

	@SuppressLint("UseSparseArrays")
	private static Map<Integer, String> configMap() {
        Map<Integer, String> config = new HashMap<Integer, String>();
        config.put(ANDROID_TPSDK_BAIDU, "com.synetec.lwfs.thirdparty.TPBaidu");
        config.put(ANDROID_TPSDK_XIAOMI, "com.synetec.lwfs.thirdparty.TPXiaomi");
        config.put(ANDROID_TPSDK_360, "com.synetec.lwfs.thirdparty.TPQihoo360");
        config.put(ANDROID_TPSDK_WANDOUJIA, "com.synetec.lwfs.thirdparty.TPWandoujia");
        config.put(ANDROID_TPSDK_91, "com.synetec.lwfs.thirdparty.TPNdCom91");
        config.put(ANDROID_TPSDK_ANZHI, "com.synetec.lwfs.thirdparty.TPAnzhi");
        config.put(ANDROID_TPSDK_PADA, "com.synetec.lwfs.thirdparty.TPPada");
        return config;
    }
    
    public static ITPSDK getTPSDK(int targetSDK) {
        ITPSDK sdk = null;
        
        try {
            String className = tpConfig.get(targetSDK);
            System.out.println("className=" + className);
            // A missing or blank class name is treated the same way: it is logged and null is
            // returned.
            if (className != null && className.trim().length() >= 1) {
                // The loaded class must implement ITPSDK and have an accessible no-argument
                // constructor. A class that does not implement ITPSDK raises a ClassCastException,
                // which is not caught here.
                sdk = (ITPSDK) Class.forName(className).newInstance();
            }else{
            	Log.d("lwfs", "无效的targetSDK");
            }
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
        
        return sdk;
    }
    
}
