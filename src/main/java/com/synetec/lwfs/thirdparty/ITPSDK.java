/*
 * Contract that each channel adapter implements. TPInterface uses it to drive login, account
 * switching, payment, the toolbar, logout and activity lifecycle events without knowing which
 * channel is in use.
 */
package com.synetec.lwfs.thirdparty;

import java.util.Map;

/**
 * 第三方平台接口
 *
 */
public interface ITPSDK {

    public abstract void init();
    
    public abstract void showLoginUI();
    
    public abstract void showSwitchAccount();
    
    public abstract void showPaymentUI(Map<String, String> mapData);
    
    public abstract void showToolBar(boolean show);
    
    public abstract void logout();

    public abstract void onPause();

    public abstract void onResume();

    public abstract void onExit();

    public abstract void onDestroy();
}
