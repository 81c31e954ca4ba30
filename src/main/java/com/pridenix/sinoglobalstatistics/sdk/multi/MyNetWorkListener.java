/*
 * Background thread that, while a session exists, checks for a network every 60 seconds and
 * retries every pending upload. A pass first sends the device's physical information if the local
 * reuse flag is not set. Only after that succeeds does it send whichever of the analysis,
 * exception and event files hold data. The thread stops once a pass reports full success or the
 * session becomes null.
 */
package com.pridenix.sinoglobalstatistics.sdk.multi;

import android.content.Context;

import com.pridenix.sinoglobalstatistics.sdk.SdkManager;
import com.pridenix.sinoglobalstatistics.sdk.SdkSession;
import com.pridenix.sinoglobalstatistics.sdk.service.SdkService;
import com.pridenix.sinoglobalstatistics.sdk.utils.FileBaseUtils;
import com.pridenix.sinoglobalstatistics.sdk.utils.PhySharedPreferenceUtils;
import com.pridenix.sinoglobalstatistics.sdk.utils.PhysicsDataUtils;
import com.pridenix.sinoglobalstatistics.sdk.utils.SALogUtils;

/**
 * 无网络发送数据后监测网络线程
 * 
 */
public class MyNetWorkListener extends Thread  implements NetWorkListener {

	private Context context;

	public MyNetWorkListener(Context context) {
		this.context = context;
	}

	// 监测到网络连接之后发送数据
	@Override
	public boolean onNetworkConnected(Context context) {

		boolean flag_phy = true;// 物理数据发送状态
		boolean flag_ana = false;// 分析数据发送状态
		boolean flag_exc = false;// 异常数据发送状态
		boolean flag_eve = false;// 事件数据发送状态

		SALogUtils.d("--------------trying to send the data ... ----------------");
		
		boolean flag_is_reuse = false;// 本地是否未标记为重复用户
		// flag_is_reuse becomes true when the IS_REUSE preference is false, meaning physical data
		// still has to go out; when it is already marked, flag_phy keeps its default of true.
		if (!PhySharedPreferenceUtils.getBoolean(context, PhySharedPreferenceUtils.IS_REUSE)) {
			flag_is_reuse = true;
		}
		if (flag_is_reuse) {// 未标记为重复用户
			flag_phy = SdkService.sendPhyData(context);// 发送物理信息
		}
		
		// A failed physical send skips all three files, leaving their flags false so the pass
		// reports failure.
		if (flag_phy) {// 物理信息已经发送成功
			
			// ---------------------------检测分析数据文件是否为空-----------------------------------
			boolean ana_empty = FileBaseUtils.isFileEmpty(context, FileBaseUtils.ANALYSIS_FILE);
			// ---------------------------检测异常数据文件是否为空-----------------------------------
			boolean exc_empty = FileBaseUtils.isFileEmpty(context, FileBaseUtils.EXCEPTION_FILE);
			// ---------------------------检测事件数据文件是否为空-----------------------------------
			boolean eve_empty = FileBaseUtils.isFileEmpty(context, FileBaseUtils.EVENT_FILE);

			// An empty file counts as sent, so only files with pending data can fail the pass;
			// each send is attempted even if an earlier one failed.
			if (!ana_empty) {// 分析数据不为空,尝试重新发送
				flag_ana = SdkService.sendAnaData(context);
			} else {// 分析数据为空,发送设置结果为true
				flag_ana = true;
			}

			if (!exc_empty) {// 数据不为空,尝试重新发送
				flag_exc = SdkService.sendExcData(context);
			} else {// 异常数据为空,发送设置结果为true
				flag_exc = true;
			}

			if (!eve_empty) {// 数据不为空,尝试重新发送
				flag_eve = SdkService.sendEveData(context);
			} else {// 数据为空,发送设置结果为true
				flag_eve = true;
			}
		}
		// Example: physical already marked, analysis sent, exception file empty, event send failed
		// gives true && true && true && false, so false, and another try follows after 60 seconds.
		return (flag_phy && flag_ana && flag_exc && flag_eve);
	}

	@Override
	public void run() {
		try {

			do {

				// 会话已结束则停止监听
				SALogUtils.d("--------------scanning the network ... -----------------");
				SdkSession sdkSession = SdkManager.getSdkManager().getSession();
				// This check runs at the top of each loop, so the thread ends on the first pass
				// after the session is cleared, up to about 60 seconds later.
				if (sdkSession == null) {
					break;
				}

				if (PhysicsDataUtils.isNetworking(context)) {// 有网络
					if (onNetworkConnected(context)) {
						break;
					}
				}

				sleep(60000L);

			} while (true);
			SALogUtils.d("-----------------closing the networkListener !------------------");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
