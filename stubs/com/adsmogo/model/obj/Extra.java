/*
 * Stand-in for the AdsMogo ad SDK: extra data of a config.
 */
package com.adsmogo.model.obj;

public class Extra {
	public String timestamp;
}
