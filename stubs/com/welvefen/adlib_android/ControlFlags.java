/*
 * Stand-in for the adlib ad SDK: its switches. 0 draws the back and forward buttons by the
 * WebView's history.
 */
package com.welvefen.adlib_android;

class ControlFlags {
	static int branchFlag = 0;
}
