package com.pridenix.sinoglobalstatistics.sdk.bean;

import android.content.Context;

import com.pridenix.sinoglobalstatistics.sdk.exception.PageNotEndException;
import com.pridenix.sinoglobalstatistics.sdk.service.beanservice.AppUsageDataService;
import com.pridenix.sinoglobalstatistics.sdk.service.beanservice.PageUsageDataService;
import com.pridenix.sinoglobalstatistics.sdk.utils.SdkUtils;

public class EnterPageTask extends Task {
    private AppUsageDataBean appUsage;
    private PageUsageDataBean currentPage;
    // 是否是Activity
    private boolean isActivity = true;
    private String currentPageName, lastPageName;
    private long enterTime = System.currentTimeMillis();

    public EnterPageTask(Context context) {
        super(context);
        this.currentPageName = SdkUtils.getPageName(context);
        this.isActivity = true;
    }

    public EnterPageTask(Context context, String pageName) {
        super(context);
        this.currentPageName = pageName;
        this.isActivity = false;
    }

    @Override
    protected void excuteTask() {
        if (currentPage != null) {
            // 这里还没进入新页面，却已经有一个页面是进入的未结束的状态
            throw new PageNotEndException(currentPage.getPageName());
        }
        appUsage = AppUsageDataService.updateAppUsageData(context, appUsage);
        currentPage = PageUsageDataService.getPageUsageData(context,
                lastPageName, currentPageName);
        currentPage.setPageStartTime(enterTime);
        lastPageName = currentPageName;
    }

    @Override
    protected void postTask() {
        session.setAppUsage(appUsage);
        if (isActivity) {
            session.setCurrentPage(currentPage);
        } else {
            session.setCurrentFragment(currentPage);
        }
        session.setLastPageName(lastPageName);
        // 在这里声明应用启动到现在，为非关闭状态
        session.setOpen(true);
    }

    @Override
    protected void prepareTask() {
        appUsage = session.getAppUsage();
        if (isActivity) {
            currentPage = session.getCurrentPage();
        } else {
            currentPage = session.getCurrentFragment();
        }
        lastPageName = session.getLastPageName();
    }

}
