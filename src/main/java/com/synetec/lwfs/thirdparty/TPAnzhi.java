/*
 * Gives the shared TPChannel behaviour to the channel named Anzhi.
 */
package com.synetec.lwfs.thirdparty;

/** 安智 */
public class TPAnzhi extends TPChannel {

	public TPAnzhi() {
		super("Anzhi");
	}
}
