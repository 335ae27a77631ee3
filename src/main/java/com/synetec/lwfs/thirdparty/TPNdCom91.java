/*
 * Passes "91" as the channel name; everything else comes from TPChannel.
 */
package com.synetec.lwfs.thirdparty;

/** 91 */
public class TPNdCom91 extends TPChannel {

	public TPNdCom91() {
		super("91");
	}
}
