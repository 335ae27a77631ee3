/*
 * Names its ChannelSDK "360"; login, payment and exit come from TPChannel.
 */
package com.synetec.lwfs.thirdparty;

/** 360 */
public class TPQihoo360 extends TPChannel {

	public TPQihoo360() {
		super("360");
	}
}
