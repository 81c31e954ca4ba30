/*
 * Unchecked exception for a disallowed null argument; it takes no arguments and carries a fixed
 * message.
 */
package com.pridenix.sinoglobalstatistics.sdk.exception;

/**
 * 统计sdk-----空指针异常
 * 
 */
public class NullParameterException extends RuntimeException{

	private static final long serialVersionUID = 1L;
	
	public NullParameterException(){
		super("the parameter here is not allowed to be null\uff0cpleace pass a right one \uff01 ");
	}
}
