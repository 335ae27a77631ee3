/*
 * Supplies the name Wandoujia to TPChannel, which does all the work.
 */
package com.synetec.lwfs.thirdparty;

/** 豌豆荚 */
public class TPWandoujia extends TPChannel {

	public TPWandoujia() {
		super("Wandoujia");
	}
}
