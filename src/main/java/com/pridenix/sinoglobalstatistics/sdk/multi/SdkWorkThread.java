/*
 * Worker thread that takes tasks queued through submitTask and hands them one at a time to a
 * single-thread executor, so they run in submission order off the caller's thread. On start it
 * stores app usage data in the current session, which must already exist. It keeps polling until
 * the queue is empty and the session is null, then stops the executor.
 */
package com.pridenix.sinoglobalstatistics.sdk.multi;

import com.pridenix.sinoglobalstatistics.sdk.SdkManager;
import com.pridenix.sinoglobalstatistics.sdk.bean.AppUsageDataBean;
import com.pridenix.sinoglobalstatistics.sdk.bean.Task;
import com.pridenix.sinoglobalstatistics.sdk.service.beanservice.AppUsageDataService;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * sdk工作线程
 * 
 */
public class SdkWorkThread extends Thread{
	private SinogQueue<Task>  taskQueue = new TaskQueue<Task>();
	
	ExecutorService exeService = Executors.newSingleThreadExecutor();
	@Override
	public void run() {
		
		AppUsageDataBean appUsageDataBean = AppUsageDataService.getAppUsageData(SdkManager.getSdkManager().getContext());
		SdkManager.getSdkManager().getSession().setAppUsage(appUsageDataBean);
		
		// The loop polls without sleeping; queued tasks are handed off before the null-session
		// check, since that check runs only when the queue is empty.
		while(true){
			if (taskQueue.size()>0) {
				Task task = taskQueue.pop();
				exeService.submit(task);
			}else{
				if (SdkManager.getSdkManager().getSession()==null) {
					// shutdownNow interrupts a running task and drops any the executor had not
					// started.
					exeService.shutdownNow();
					return;
				}
			}
		}
	}
	
	
	public void submitTask(Task task){
		taskQueue.enter(task);
	}
}
