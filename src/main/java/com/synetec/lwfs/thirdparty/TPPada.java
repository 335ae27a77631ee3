/*
 * Creates its ChannelSDK as Pada and inherits all behaviour from TPChannel.
 */
package com.synetec.lwfs.thirdparty;

/** Pada */
public class TPPada extends TPChannel {

	public TPPada() {
		super("Pada");
	}
}
