/*
 * Stand-in for a channel platform's sign-in and payment SDK: no channel service is reached.
 * It keeps the state the game sets (toolbar, signed out, paused, closed); sign-in has no account
 * service and answers that the player cancelled, it has no exit page, and payment answers unpaid
 * unless a test's own call to setPays(true) set it to pay.
 */
package com.channel.sdk;

import android.app.Activity;

import java.util.Map;

public class ChannelSDK {

	public interface Callback {
		void onResult(boolean ok);
	}

	private static ChannelSDK latest = null;
	private static boolean pays = false;

	public final String channel;
	public Activity activity = null;
	public boolean toolBarShown = false;
	public boolean signedOut = false;
	public boolean paused = false;
	public boolean closed = false;
	public boolean exitAsked = false;
	public Map<String, String> order = null;
	public boolean paid = false;

	public ChannelSDK(String channel) {
		this.channel = channel;
		latest = this;
	}

	/** The SDK created last, for tests. */
	public static ChannelSDK latest() {
		return latest;
	}

	/** For tests only: whether later payments are paid. */
	public static void setPays(boolean pay) {
		pays = pay;
	}

	public void init(Activity activity, Callback ready) {
		this.activity = activity;
		ready.onResult(activity != null);
	}

	public void login(Callback signedIn) {
		signedIn.onResult(false);
	}

	public void pay(Map<String, String> order, Callback done) {
		this.order = order;
		this.paid = pays;
		done.onResult(paid);
	}

	public void showToolBar(boolean show) {
		toolBarShown = show;
	}

	public void logout() {
		signedOut = true;
	}

	public void onPause() {
		paused = true;
	}

	public void onResume() {
		paused = false;
	}

	/** Returns whether it showed an exit page of its own: never. */
	public boolean showExitPage() {
		exitAsked = true;
		return false;
	}

	public void onDestroy() {
		closed = true;
	}
}
