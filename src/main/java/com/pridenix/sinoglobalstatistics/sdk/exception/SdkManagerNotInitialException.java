/*
 * Unchecked exception with a fixed message saying that SdkManager has not been initialised; it
 * takes no arguments.
 */
package com.pridenix.sinoglobalstatistics.sdk.exception;

/**
 * 统计sdk-------------SdkManager未初始化异常
 * 
 */
public class SdkManagerNotInitialException  extends RuntimeException{

	private static final long serialVersionUID = 1L;
	
	public SdkManagerNotInitialException(){
		super("SdkManager has not been inited, please ensure AgentAnalysics.onResume() has been invoked before!");
	}
}
