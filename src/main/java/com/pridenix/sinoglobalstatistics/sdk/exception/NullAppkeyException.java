/*
 * Unchecked exception with a fixed message asking that APP_KEY be set in the Android manifest.
 */
package com.pridenix.sinoglobalstatistics.sdk.exception;

/**
 * 统计sdk-------------appkey空异常
 * 
 */
public class NullAppkeyException  extends RuntimeException{

	private static final long serialVersionUID = 1L;
	
	public NullAppkeyException(){
		super("Appkey is not found, please ensure APP_KEY has setted in AndroidManifest.xml");
	}
}
