/*
 * Unchecked exception with a fixed message asking that CHANNEL_ID be set in the Android manifest.
 */
package com.pridenix.sinoglobalstatistics.sdk.exception;

/**
 * 统计sdk-------------channelId空异常
 * 
 */
public class NullChannelIdException extends RuntimeException{

	private static final long serialVersionUID = 1L;
	
	public NullChannelIdException(){
		super("channelId is not found, please ensure CHANNEL_ID has setted in AndroidManifest.xml");
	}
}
