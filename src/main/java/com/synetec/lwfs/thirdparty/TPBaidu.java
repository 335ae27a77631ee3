/*
 * Runs the shared TPChannel flow against a ChannelSDK named Baidu.
 */
package com.synetec.lwfs.thirdparty;

/** 百度渠道 */
public class TPBaidu extends TPChannel {

	public TPBaidu() {
		super("Baidu");
	}
}
