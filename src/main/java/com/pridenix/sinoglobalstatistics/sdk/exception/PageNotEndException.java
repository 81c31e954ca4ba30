/*
 * Unchecked exception naming an activity or fragment page that has not ended; the message points
 * to AgentService.onPause or onPageEnd as the calls expected when that page pauses.
 */
package com.pridenix.sinoglobalstatistics.sdk.exception;

/**
 * 统计sdk-------------页面未结束异常
 * 
 */
public class PageNotEndException extends RuntimeException{

	private static final long serialVersionUID = 1L;
	
	public PageNotEndException(String pageName){
		super("The activity or fragment named "+pageName+"is not end, please ensure your have registed AgentService.onPause(this) or AgentService.onPageEnd(pageName) when this activity or fragment onPause !");
	}
}
