/*
 * Background thread that uploads the stored analysis data until the server accepts it. Each pass
 * waits for a network, reads the analysis file, posts it, and clears the file only on the success
 * code. Unsent data therefore stays on disk for a later attempt.
 */
package com.pridenix.sinoglobalstatistics.sdk.multi;

import android.content.Context;

import com.pridenix.sinoglobalstatistics.sdk.SdkManager;
import com.pridenix.sinoglobalstatistics.sdk.service.httpService.HttpService;
import com.pridenix.sinoglobalstatistics.sdk.utils.FileBaseUtils;
import com.pridenix.sinoglobalstatistics.sdk.utils.PhysicsDataUtils;
import com.pridenix.sinoglobalstatistics.sdk.utils.httpUtils.ConnectionUtils;

/**
 * 发送用户使用分析数据的线程
 */
public class AnalysicsDataThread extends Thread{

	private Context context ;
	
	public AnalysicsDataThread(Context context){
		this.context = context ;
	}
	
	@Override
	public void run() {
		
		try {
			while(true){//循环发送数据，直到成功
				
				//网络未连接，块等待
				if(!PhysicsDataUtils.isNetworking(context)){
				    // With no network the thread polls every 5 seconds while a session exists;
				    // once the session is null it returns and leaves the file in place.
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

				String analyDatasJson = FileBaseUtils.readAnaFromFile(context);
				// A non-success code loops straight back, so with a network present the data is
				// resent at once, without waiting.
				String state = HttpService.getInstance().sendString(analyDatasJson, ConnectionUtils.ANALYSIS_INFO_ACTION).getRescode();
				
				if("0000".equals(state)){//结果解析为成功，则结束
					// Clearing only after the "0000" code keeps the data whenever the post does
					// not succeed.
					FileBaseUtils.clear(context, FileBaseUtils.ANALYSIS_FILE);
					return;
				}
			}
		} catch (Exception e) {
		}
	}
}
