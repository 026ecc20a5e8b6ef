package com.meltara.speech.voicereadsdk.bean.resp;

import android.text.TextUtils;
import java.util.List;

/**
 * Answer of the batch read-task check, one result per plan.
 */
public class ReadCheckListResult {

    private List<ReadCheckResult> checkResult;

    public List<ReadCheckResult> getCheckResult() {
        return checkResult;
    }

    /**
     * The result for the plan with this log id, or null when the answer has none.
     */
    public ReadCheckResult findByLogId(String logId) {
        if (checkResult == null) {
            return null;
        }
        for (ReadCheckResult result : checkResult) {
            if (TextUtils.equals(result.getLogId(), logId)) {
                return result;
            }
        }
        return null;
    }
}
