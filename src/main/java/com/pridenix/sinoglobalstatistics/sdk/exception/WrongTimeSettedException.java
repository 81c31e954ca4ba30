/*
 * Unchecked exception with a fixed message stating that the session duration must lie between 5
 * seconds and 1 hour.
 */
package com.pridenix.sinoglobalstatistics.sdk.exception;

/**
 * 统计sdk-------------SessionLastMillis设置错误异常
 * 
 */
public class WrongTimeSettedException  extends RuntimeException{

	private static final long serialVersionUID = 1L;
	
	public WrongTimeSettedException(){
		super("SessionLastMillis setted a wrong value, please ensure the value is between 5s and 1h!");
	}
}
