/*
 * Unchecked exception naming an activity or fragment page that cannot be found; the message points
 * to AgentService.onResume or onPageStart as the calls expected when that page resumes.
 */
package com.pridenix.sinoglobalstatistics.sdk.exception;

/**
 * 统计sdk-------------找不到页面异常
 * 
 */
public class PageNotFoundException  extends RuntimeException{


	private static final long serialVersionUID = 1L;
	
	public PageNotFoundException(String pageName){
		super("The activity or fragment named "+pageName+"is not found, please ensure your have registed AgentService.onResume(this) or AgentService.onPageStart(pageName) when this activity or fragment onResume !");
	}
}
