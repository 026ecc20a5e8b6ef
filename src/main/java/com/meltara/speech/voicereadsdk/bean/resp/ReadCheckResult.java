/*
 * Holds the server's verdict for one read plan, which ReadCheckListResult.findByLogId picks out by
 * logId; its read counters share names with the ReadPlan fields that have setters (totalReadTimes,
 * readPlanSuccessCountTimes, hasReadList).
 */
package com.meltara.speech.voicereadsdk.bean.resp;

import java.util.List;

/**
 * Answer of the read-task check for one read plan.
 */
public class ReadCheckResult {

    private boolean result;
    private String logId;
    private int tipsSecond;
    private int totalReadTimes;
    private int readPlanSuccessCountTimes;
    /**
     * Read indices, 1-based as the ReadPlan description gives them; null when the answer omits the
     * list.
     */
    private List<Integer> hasReadList;
    private int needTimes;
    /**
     * Kept as an int; when the answer omits it the value is 0, as for every int field here.
     */
    private int isShowFailureDialog;
    private String taskDialogTitle;
    private String taskDialogButton;

    public boolean isResult() {
        return result;
    }

    public String getLogId() {
        return logId;
    }

    public int getTipsSecond() {
        return tipsSecond;
    }

    public int getTotalReadTimes() {
        return totalReadTimes;
    }

    public int getReadPlanSuccessCountTimes() {
        return readPlanSuccessCountTimes;
    }

    public List<Integer> getHasReadList() {
        return hasReadList;
    }

    public int getNeedTimes() {
        return needTimes;
    }

    public int getIsShowFailureDialog() {
        return isShowFailureDialog;
    }

    public String getTaskDialogTitle() {
        return taskDialogTitle;
    }

    public String getTaskDialogButton() {
        return taskDialogButton;
    }
}
