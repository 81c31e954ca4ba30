package com.pridenix.sinoglobalstatistics.sdk.bean;

import android.content.Context;

import com.pridenix.sinoglobalstatistics.sdk.exception.PageNotFoundException;
import com.pridenix.sinoglobalstatistics.sdk.utils.SdkUtils;

public class ExitPageTask extends Task {
    private PageUsageDataBean currentPage;
    // 是否是Activity
    private boolean isActivity = true;
    private String currentPageName;
    private long exitTime;

    public ExitPageTask(Context context) {
        super(context);
        this.isActivity = true;
        this.exitTime = System.currentTimeMillis();
    }

    public ExitPageTask(Context context, String pageName) {
        super(context);
        this.exitTime = System.currentTimeMillis();
        this.isActivity = false;
        this.currentPageName = pageName;
    }

    @Override
    protected void excuteTask() {
        currentPage.setPageExitTime(exitTime);
    }

    @Override
    protected void postTask() {
        session.addData(currentPage);
        session.closeTime = exitTime;
        session.open = false;
        if (isActivity) {
            session.setCurrentPage(null);
        } else {
            session.setCurrentFragment(null);
        }
    }

    @Override
    protected void prepareTask() {
        if (isActivity) {
            currentPage = session.getCurrentPage();
            if (currentPage == null) {
                throw new PageNotFoundException(SdkUtils.getPageName(context));
            }
        } else {
            currentPage = session.getCurrentFragment();
            if (currentPage == null) {
                throw new PageNotFoundException(currentPageName);
            }
        }

    }

}
