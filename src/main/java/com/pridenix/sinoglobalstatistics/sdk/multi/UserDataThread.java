/*
 * Thread that keeps a Context; its run method is empty, so the thread finishes as soon as it
 * starts.
 */
package com.pridenix.sinoglobalstatistics.sdk.multi;

import android.content.Context;

public class UserDataThread extends Thread {

	private Context context;

	public UserDataThread(Context context) {
		this.context = context;
	}

	public void run() {
	}
}
