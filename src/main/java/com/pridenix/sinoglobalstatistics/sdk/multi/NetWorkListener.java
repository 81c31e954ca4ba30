/*
 * Single-method callback invoked with a Context when a network connects; the returned boolean
 * reports the outcome.
 */
package com.pridenix.sinoglobalstatistics.sdk.multi;

import android.content.Context;

public interface NetWorkListener {
		
	/**
	 * 当网络连接时回调此方法.
     */
	boolean onNetworkConnected(Context context);
	
}
