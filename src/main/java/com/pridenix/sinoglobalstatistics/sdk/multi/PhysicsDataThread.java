/*
 * Background thread that keeps sending the device's physical information until the server returns
 * the success code. It then stores the IS_REUSE preference, which the network listener checks to
 * skip this send.
 */
package com.pridenix.sinoglobalstatistics.sdk.multi;

import android.content.Context;

import com.pridenix.sinoglobalstatistics.sdk.SdkManager;
import com.pridenix.sinoglobalstatistics.sdk.bean.PhysicsDataBean;
import com.pridenix.sinoglobalstatistics.sdk.service.beanservice.PhysicsDataService;
import com.pridenix.sinoglobalstatistics.sdk.service.httpService.HttpService;
import com.pridenix.sinoglobalstatistics.sdk.utils.PhySharedPreferenceUtils;
import com.pridenix.sinoglobalstatistics.sdk.utils.PhysicsDataUtils;

/**
 * 第一次发送物理信息线程
 */
public class PhysicsDataThread extends Thread{

	private Context context;//上下文
	
	public PhysicsDataThread(Context context){
		this.context = context;
	}
	
	@Override
	public void run() {
		
		try {
			do{//循环发送物理数据，直到发送成功或者没有SdkSession
				
				//网络未连接，块等待
				if(!PhysicsDataUtils.isNetworking(context)){
					if (SdkManager.getSdkManager().getSession() == null) {//退出
						return;
					}else{//网络连接重试
						try {
							Thread.sleep(5000L);
						} catch (InterruptedException e) {
							e.printStackTrace();
						}
						continue;
					}
				}
				
				// The bean is rebuilt on every attempt, and a non-success code retries immediately
				// without waiting.
				PhysicsDataBean physicsDataBean = PhysicsDataService.getPhysicsData(context);
				String state = HttpService.getInstance().sendPhysicsInfo(physicsDataBean).getRescode();
				
				if("0000".equals(state)){//发送成功，则跳出循环，结束线程
					break;
				}
				
			}while(true);
			
			// This line is reached only through the success break; an exception jumps to the catch
			// and leaves the flag unset.
			PhySharedPreferenceUtils.saveBoolean(context, PhySharedPreferenceUtils.IS_REUSE, true);//第一次发送成功，保存重复用户标志
			
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
