/*
 * Constructs TPChannel with Xiaomi, the name ChannelSDK reports as channel.
 */
package com.synetec.lwfs.thirdparty;

/** 小米 */
public class TPXiaomi extends TPChannel {

	public TPXiaomi() {
		super("Xiaomi");
	}
}
