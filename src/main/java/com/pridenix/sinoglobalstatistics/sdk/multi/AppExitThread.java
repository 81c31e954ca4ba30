/*
 * Watches one session after the app leaves the foreground and ends the app through
 * SdkService.exitApp once that session has stayed closed for its configured length. It polls every
 * 3 seconds. It stops without acting when SdkManager's current session becomes null or a different
 * object.
 */
package com.pridenix.sinoglobalstatistics.sdk.multi;

import android.app.ActivityManager;
import android.content.Context;

import com.pridenix.sinoglobalstatistics.sdk.SdkManager;
import com.pridenix.sinoglobalstatistics.sdk.SdkSession;
import com.pridenix.sinoglobalstatistics.sdk.service.SdkService;

import java.util.List;

/**
 * 检测应用退出线程（退出APP之前，先启动一个线程，在等待一个session时间阶段后再退出）
 * 
 */
public class AppExitThread extends Thread {

	private Context context;
	
	public AppExitThread(Context context){
		this.context = context;
	}
	
	/**
	 * 判断是否是在前台运行
	 * 
	 */
	public boolean isAppOnForeground() {
		// Compares the package of the top activity in the most recent task with this app's
		// package; an empty task list gives false.
		String packageName = context.getPackageName() ; 
		ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);  
		List<ActivityManager.RunningTaskInfo> appProcesses = activityManager.getRunningTasks(1);  
		if (appProcesses.size() > 0) {  
			ActivityManager.RunningTaskInfo appProcess = appProcesses.get(0); 
			if (packageName.equals(appProcess.topActivity.getPackageName()))
				return true;  
		}  
		return false;  
	}

	public void run() {
		
		SdkSession session = SdkManager.getSdkManager().getSession();
		
		try {
			// Comparing by reference ties the thread to the session captured at start, so a
			// replaced session ends the loop.
			while(session != null && session == SdkManager.getSdkManager().getSession()){
				
				long nowTime = System.currentTimeMillis();
				long activeTime = session.closeTime;
				// Exit needs a closed session, a recorded close time (0 means none) and elapsed
				// time at least the session length. For example, closed at 10000 ms with a 30000
				// ms length, the check passes from 40000 ms on.
				if(!session.open && activeTime != 0 && nowTime - activeTime >= session.getSessionLastTime()){
					
					// exitApp runs under the SdkManager class lock, and notifyAll wakes any thread
					// waiting on that same monitor.
					synchronized (SdkManager.class) {
						SdkService.exitApp();
						SdkManager.class.notifyAll();// 通知等待中的线程
					}
					break;
				}
				sleep(3000L);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
