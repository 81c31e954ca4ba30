package com.pridenix.sinoglobalstatistics.sdk.bean;

import android.content.Context;

import com.pridenix.sinoglobalstatistics.sdk.SdkManager;
import com.pridenix.sinoglobalstatistics.sdk.SdkSession;

import java.util.concurrent.Callable;

/**
 * 数据处理任务的基本模型。
 * 
 */
public abstract class Task implements Callable {
	protected Context context;
	protected SdkSession session;

	public Task(Context context) {
		this.context = context;
	}

	@Override
	public Object call() throws Exception {
		this.session = SdkManager.getSdkManager().getSession();
		prepareTask();
		excuteTask();
		postTask();
		return null;
	}

	/**
	 * 准备工作，从会话中读取所需数据。
	 */
	protected abstract void prepareTask();

	/**
	 * 处理数据，计算结果。
	 */
	protected abstract void excuteTask();

	/**
	 * 处理收尾工作，写回结果。
	 */
	protected abstract void postTask();

}
