/*
 * A process-wide singleton that owns the statistics session and the background work thread.
 * getSdkManager(Context) builds it once, keeping the context and installing a crash handler on the
 * calling thread. submitTask is the single funnel for tasks. It rebuilds a missing session, starts
 * the helper threads on its first call, and then queues the task. destroySession clears the
 * session, the thread and the init flag, so the next submitTask sets everything up again.
 */
package com.pridenix.sinoglobalstatistics.sdk;

import android.content.Context;

import com.pridenix.sinoglobalstatistics.sdk.bean.BaseVo;
import com.pridenix.sinoglobalstatistics.sdk.bean.Task;
import com.pridenix.sinoglobalstatistics.sdk.bean.UserInfoBean;
import com.pridenix.sinoglobalstatistics.sdk.bean.UserInfoDataBean;
import com.pridenix.sinoglobalstatistics.sdk.exception.WrongTimeSettedException;
import com.pridenix.sinoglobalstatistics.sdk.multi.AppExitThread;
import com.pridenix.sinoglobalstatistics.sdk.multi.MyNetWorkListener;
import com.pridenix.sinoglobalstatistics.sdk.multi.SdkWorkThread;
import com.pridenix.sinoglobalstatistics.sdk.service.GPSInfoService;
import com.pridenix.sinoglobalstatistics.sdk.service.SdkService;
import com.pridenix.sinoglobalstatistics.sdk.service.httpService.HttpService;
import com.pridenix.sinoglobalstatistics.sdk.utils.ActivityUtils;
import com.pridenix.sinoglobalstatistics.sdk.utils.SALogUtils;
import com.pridenix.sinoglobalstatistics.sdk.utils.httpUtils.MyAsyncTask;

public class SdkManager {

	private static SdkManager instance;

	/**
	 * Static so that the static helpers, such as setAutoLocation, can use it. It is null until the
	 * first instance is built.
	 */
	private static Context context;

	/**
	 * Guards initSubThread so the helper threads start once per session.
	 */
	private boolean isInited = false;

	private volatile SdkSession session;

	private SdkWorkThread workThread;

	private SdkManager(Context ctx) {
		session = new SdkSession(ctx);
		workThread = new SdkWorkThread();
		context = ctx;
		// The handler is bound to whichever thread built the manager. It reports the crash through
		// SdkService and then closes all tracked activities.
		Thread.currentThread().setUncaughtExceptionHandler(
				new Thread.UncaughtExceptionHandler() {
					public void uncaughtException(Thread thread, Throwable ex) {
						SdkService.exceptExit(ex);
						// 在最后杀掉所有应用Activity
						ActivityUtils.exitApp();
					}
				});
	}

	private void dealLastData() {
		// The network listener starts only when SdkService reports stored data still waiting to be
		// sent.
		if (SdkService.needSend(getContext())) {
			new MyNetWorkListener(getContext()).start();
			SALogUtils
					.d("--------------starting the networkListener !----------------");
		}
	}

	public static void exitApp() {
		SdkService.exceptExit(null);
	}

	public static SdkManager getSdkManager() {
		return instance;
	}

	/**
	 * Double-checked creation: the second null test inside the lock stops two racing threads from
	 * each building an instance. Later contexts are ignored.
	 */
	public static SdkManager getSdkManager(Context context) {
		if (instance == null) {
			synchronized (SdkSession.class) {
				if (instance == null) {
					instance = new SdkManager(context);
				}
			}
		}
		return instance;
	}

	private void initSubThread() {
		dealLastData();
		// A Thread can be started only once, so a fresh one is made when the old one is gone or
		// has finished.
		if (workThread == null || !workThread.isAlive()) {
			workThread = new SdkWorkThread();
		}
		workThread.start();
		new AppExitThread(context).start();
	}

	private void prepareWork() {
		// Rebuilds only the session. A cleared work thread is replaced later in initSubThread.
		if (session == null) {
			session = new SdkSession(context);
		}
	}

	public static void setAutoLocation(boolean autoLocation) {
		if (autoLocation) {
			GPSInfoService.getInstance(context)
					.registenerLocationChangeListener();
		} else {
			GPSInfoService.getInstance(context)
					.unRegisterLocationChangeListener();
		}
	}

	/**
	 * 设置debug模式
	 * */
	public static void setDebugModle(boolean isDebug) {
		SALogUtils.FLAG = isDebug;
		SALogUtils
				.d("--------------enabling debug modle !----------------");
	}

	/**
	 * Also resets isInited, so the next submitTask restarts the helper threads.
	 */
	public void destroySession() {
		session = null;
		SALogUtils.d("------------destroying the session !------------");
		workThread = null;
		isInited = false;
	}

	public Context getContext() {
		return context;
	}

	public SdkSession getSession() {
		return session;
	}

	/**
	 * 该方法暴露后，开发者可调用该方法向服务器发送用户自定义内容，包含用户的手机号，IMEI号，用户名，用户位置等字段。
	 * */
	public void sendUserInfo(final String imei, final String mobileNumber,
			final String userName, final String location) {
		final UserInfoBean infoBean = new UserInfoBean(imei, mobileNumber,
				userName, location);
		final UserInfoDataBean infoDataBean = new UserInfoDataBean(infoBean);
		new MyAsyncTask<Void, Void, BaseVo>() {
			public void after(BaseVo result) {
				// Logs only on result code "0000". Other codes, and failures routed to the empty
				// exception(), leave no trace.
				if ("0000".equals(result.getRescode())) {
					SALogUtils
							.d("----------sending user's information to service ! ------------");
				}
			}

			@Override
			public BaseVo before(Void... params) throws Exception {
				return HttpService.getInstance().sendUserInfoHttp(
						infoDataBean);
			}

			@Override
			public void exception() {
			}
		}.execute();

	}

	/**
	 * 该方法暴露后，开发者可调用该方法自定义状态超时时间，当该时间设置小于5000，大于3600000时会抛出自定义异常
	 * */
	public void setSessionLastMillis(long millis) {
		// Both bounds are inclusive: 5000 and 3600000 pass, and 4999 throws.
		if (millis < 5000 || millis > 3600000) {
			throw new WrongTimeSettedException();
		}
		SdkService.setSessionLastMillis(millis);
		SALogUtils
				.d("--------------reseting the session last millis !----------------");
	}

	/**
	 * Synchronized on the instance, so setup and queueing run as one step for each caller.
	 */
	public synchronized void submitTask(Task task) {
		if (session == null || workThread == null) {
			synchronized (SdkManager.class) {
				prepareWork();
			}
		}
		// 只需初始化一次
		if (!isInited) {
			initSubThread();
			isInited = true;
		}
		workThread.submitTask(task);
	}
}
