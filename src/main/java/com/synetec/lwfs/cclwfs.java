/*
 * Main game activity, a Cocos2d-x activity whose native code comes from the "game" library loaded
 * when the class initialises. It publishes itself in the static mContext that the other helpers
 * use and relays lifecycle events to TPInterface. It also tracks whether the app left the
 * foreground, so the third-party resume hook runs only after a real return.
 */
package com.synetec.lwfs;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.ActivityManager;
import android.app.ActivityManager.RunningAppProcessInfo;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.view.KeyEvent;
import android.view.WindowManager;

import com.synetec.lwfs.thirdparty.TPInterface;

import java.util.List;

import org.cocos2dx.lib.Cocos2dxActivity;

@SuppressLint("NewApi")
@TargetApi(Build.VERSION_CODES.GINGERBREAD)
public class cclwfs extends Cocos2dxActivity {

    static {
        System.loadLibrary("game");
    }
	
	/**
	 * Set in onCreate and never cleared; static helpers use it as their Context or cast it back to
	 * cclwfs.
	 */
	public static Context mContext = null;
	private boolean isAppForeground = true;
   @SuppressLint("NewApi")
   @TargetApi(Build.VERSION_CODES.GINGERBREAD)
   @Override
   protected void onCreate(Bundle savedInstanceState) {
	   
	   // Assigned before super.onCreate, so code run during the parent's setup can already use it.
	   mContext = this;
	   //request network permision in main-thread
	   StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
	   // permitAll lifts StrictMode limits such as network access on the main thread.
	   StrictMode.setThreadPolicy(policy);
	   	super.onCreate(savedInstanceState);
	   	this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
   }
   

   @Override
	protected void onStop() {
		super.onStop();
        // If moved to background, remember it for onResume.
        if (!isAppOnForeground()) {
        	// onStop also comes when another activity covers this one; only a true move to the
        	// background clears the flag.
        	isAppForeground = false;
     
      }

		System.out.println("Activity:onStop");
	}


	@Override
	protected void onResume() {
		super.onResume();

		
		System.out.println("Activity:onResume");
		
		// Skips TPInterface.onResume after a stop that never left the foreground, such as another
		// activity on top.
		if(!isAppForeground)
		{
			TPInterface.getInstance().onResume();
			isAppForeground = true;
		}
	}


	@Override
	protected void onPause() {
		super.onPause();
		System.out.println("Activity:onPause");
		
		//第三方平台相关
		TPInterface.getInstance().onPause();
	}


	@Override
	protected void onDestroy() {
		super.onDestroy();
		
		System.out.println("Activity:onDestroy");
		
		//第三方平台相关
		TPInterface.getInstance().onDestroy();
		
        // Ends the whole process after the third-party cleanup, so the next launch starts a fresh
        // process.
        System.exit(0);
	}


	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean ret = false;
		switch (keyCode) 
		{
		case KeyEvent.KEYCODE_BACK:
			// Back is always consumed and handed to TPInterface.onExit; every other key goes to
			// the parent.
			ret = true;
			TPInterface.getInstance().onExit();
			break;
		default:
			ret = super.onKeyDown(keyCode, event);
			break;
		}
		return ret;
		
	}

	
	private boolean isAppOnForeground() {
	    // Checks whether this app's process is running in the foreground
	    boolean isForeground = false;
	    ActivityManager activityManager = (ActivityManager) getApplicationContext()
	            .getSystemService(Context.ACTIVITY_SERVICE);
	    String packageName = getApplicationContext().getPackageName();

	    List<RunningAppProcessInfo> appProcesses = activityManager
	            .getRunningAppProcesses();
	    // A null process list counts as background.
	    if (appProcesses == null)
	        return false;

	    for (RunningAppProcessInfo appProcess : appProcesses) {
	        // The name of the process that this object is associated with.
	        if (appProcess.processName.equals(packageName)
	                && appProcess.importance == RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
	            isForeground = true;
	            break;
	        }
	    }
	    return isForeground;
	}
	
	public static boolean isAppForeground()
	{
		// Throws if called before onCreate, since mContext is still null then.
		return ((cclwfs)mContext).isAppForeground;
	}
	
	public static void defaultExitGame()
	{
		new AlertDialog.Builder(mContext)
        .setTitle("提示")
        .setMessage("确认要退出游戏吗？")
        .setPositiveButton("确定", new DialogInterface.OnClickListener() 
        {
               @Override
               public void onClick(DialogInterface dialog, int which) 
               {
                       // Finishing the activity leads to onDestroy, which exits the process;
                       // Cancel has no listener and just closes the dialog.
                       Cocos2dxActivity.class.cast(mContext).finish();
               }
        }).setNegativeButton("取消", null).show();		
	}
}
