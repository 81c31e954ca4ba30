/*
 * Unchecked exception for a named event that cannot be found; the message embeds the given name
 * and asks that the event be started first.
 */
package com.pridenix.sinoglobalstatistics.sdk.exception;

/**
 * 统计sdk-------------事件未发现异常
 * 
 */
public class EventNotFoundException extends RuntimeException {

	private static final long serialVersionUID = 1L;
	
	public EventNotFoundException(String envtName){
		super("The event named "+envtName+" is not found, please ensure the event has started before !");
	}
}
