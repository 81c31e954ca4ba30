/*
 * Holds one statistics session: start time, current page and fragment, last page name, timeout,
 * and open and close state. The attribute map and both data lists are static, so every SdkSession
 * shares them. Each new SdkSession replaces them with empty ones, which drops data gathered under
 * the previous session. The getters hand out these live collections, not copies.
 */
package com.pridenix.sinoglobalstatistics.sdk;

import android.content.Context;

import com.pridenix.sinoglobalstatistics.sdk.bean.AppUsageDataBean;
import com.pridenix.sinoglobalstatistics.sdk.bean.Data;
import com.pridenix.sinoglobalstatistics.sdk.bean.EventDataBean;
import com.pridenix.sinoglobalstatistics.sdk.bean.PageUsageDataBean;
import com.pridenix.sinoglobalstatistics.sdk.utils.SALogUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class SdkSession {

	/**
	 * 应用启动时间
	 * **/
	public long appStartTime;

	/**
	 * 每个应用程序的统计数据，生命周期从应用程序进入到应用程序被关闭或内存释放。(作为单一实体)
	 * **/
	private AppUsageDataBean appUsage;

	/**
	 * 上下文
	 * **/
	private Context context;

	/**
	 * 当前fragment统计数据
	 * **/
	private PageUsageDataBean currentFragment;

	/**
	 * 当前页面统计数据
	 * **/
	private PageUsageDataBean currentPage;

	/**
	 * 最后停留页面的名称
	 * **/
	private String lastPageName;

	/**
	 * 会话最长持续时间
	 * **/
	private long sessionLastTime;

	/**
	 * 初始化应用启动时的app属性集
	 * **/
	private static Map<String, Object> attributes;

	/**
	 * 应用程序启动以来的所有事件统计数据
	 * **/
	private static ArrayList<Data> eventData;

	/**
	 * 应用程序启动以来的所有统计数据
	 * **/
	private static ArrayList<Data> stastisticsData;

	/**
	 * Stays 0 until setCloseTime is called.
	 */
	public long closeTime;

	/**
	 * Starts false and changes only through setOpen or direct writes.
	 */
	public boolean open;

	public SdkSession(Context ctx) {
		// Default timeout is 30000 ms, or 30 seconds, and changes only through setSessionLastTime.
		sessionLastTime = 30000;
		// Milliseconds since the epoch, taken when the session is built.
		appStartTime = new Date().getTime();
		// Reassigning these static fields resets them for all SdkSession objects, not only this
		// one.
		attributes = new HashMap<String, Object>();
		stastisticsData = new ArrayList<Data>();
		eventData = new ArrayList<Data>();
		context = ctx;
		open = false;
		closeTime = 0;
		SALogUtils.d("---------------creating new session !----------------");
	}

	public static Map<String, Object> getAttributes() {
		return attributes;
	}

	public void addData(Data data) {
		// Appends to the shared list with no limit, and duplicates are kept.
		stastisticsData.add(data);
	}

	public void addEvent(EventDataBean event) {
		// Events go into their own list, apart from the general statistics list.
		eventData.add(event);
	}

	public long getAppStartTime() {
		return appStartTime;
	}

	public AppUsageDataBean getAppUsage() {
		return appUsage;
	}

	public Object getAttribute(String key) {
		return attributes.get(key);
	}

	public long getCloseTime() {
		return closeTime;
	}

	public Context getContext() {
		return context;
	}

	public PageUsageDataBean getCurrentFragment() {
		return currentFragment;
	}

	public PageUsageDataBean getCurrentPage() {
		return currentPage;
	}

	/**
	 * Returns the live shared list, so changes made by callers appear in the session.
	 */
	public ArrayList<Data> getEventData() {
		return eventData;
	}

	public String getLastPageName() {
		return lastPageName;
	}

	public long getSessionLastTime() {
		return sessionLastTime;
	}

	public ArrayList<Data> getStastisticsData() {
		return stastisticsData;
	}

	public boolean isOpen() {
		return open;
	}

	public void removeAttribute(String key) {
		attributes.remove(key);
	}

	public void setAppStartTime(long appStartTime) {
		this.appStartTime = appStartTime;
	}

	public void setAppUsage(AppUsageDataBean appUsage) {
		this.appUsage = appUsage;
	}

	public void setAttribute(String key, Object value) {
		attributes.put(key, value);
	}

	public void setAttributes(Map<String, Object> attributes) {
		// Replaces the map for every session, because the field is static.
		SdkSession.attributes = attributes;
	}

	public void setCloseTime(long closeTime) {
		this.closeTime = closeTime;
	}

	public void setContext(Context context) {
		this.context = context;
	}

	public void setCurrentFragment(PageUsageDataBean currentFragment) {
		this.currentFragment = currentFragment;
	}

	public void setCurrentPage(PageUsageDataBean currentPage) {
		this.currentPage = currentPage;
	}

	public void setEventData(ArrayList<Data> eventData) {
		SdkSession.eventData = eventData;
	}

	public void setLastPageName(String lastPageName) {
		this.lastPageName = lastPageName;
	}

	public void setOpen(boolean open) {
		this.open = open;
	}

	public void setSessionLastTime(long sessionLastTime) {
		this.sessionLastTime = sessionLastTime;
	}

	public void setStastisticsData(ArrayList<Data> stastisticsData) {
		SdkSession.stastisticsData = stastisticsData;
	}
}
