/*
 * Holds a read plan as a list of ReadPlan articles plus the total reward and a tips image. Each
 * ReadPlan mixes server fields with client state that setters, updateData and two AtomicBoolean
 * flags change after parsing. Plans are compared by order and logId, and a plan crosses Android
 * components as its whole Gson JSON, client state included.
 */
package com.meltara.speech.voicereadsdk.bean.resp.landing;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.meltara.speech.voicereadsdk.bean.resp.DistributeReadPlanTask;
import com.meltara.speech.voicereadsdk.bean.resp.GetCantReadData;
import com.meltara.speech.voicereadsdk.bean.resp.Reward;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The read plan of a read-paper advert (advert type 15): the articles to read, each with its own
 * reward, the total reward and the new-user tips picture.
 */
public class ReadPlanData {

    private List<ReadPlan> readPlan;
    private List<Reward> countReward;
    private String newUserTipsImg;

    public List<ReadPlan> getReadPlan() {
        return readPlan;
    }

    /**
     * Stores the list reference itself without copying it, so the caller and this object share the
     * same ReadPlan instances.
     */
    public void setReadPlan(List<ReadPlan> readPlan) {
        this.readPlan = readPlan;
    }

    public List<Reward> getCountReward() {
        return countReward;
    }

    public String getNewUserTipsImg() {
        return newUserTipsImg;
    }

    /**
     * One article of the plan. An empty or "0" logId means its task was not handed out yet
     * (distribute-read-plan-task fills it, updateData). Status 3 is complete. The plan needs
     * readPlanCountTimes reads; totalReadTimes counts the reads so far and hasReadList which ones
     * were read (1-based).
     */
    public static class ReadPlan implements Parcelable {

        /**
         * The only status value that isComplete tests; any other status is a plain int for callers
         * to interpret.
         */
        public static final int STATUS_COMPLETE = 3;

        private int order;
        private String logId;
        private String openLogId;
        private String tam;
        private String title;
        private String highlight;
        private String button;
        private List<Reward> reward;
        private int status;
        private int oldStatus;
        private int hasGetReward;
        /**
         * Changed after parsing only by setStartUploaded; it goes into the parcel JSON with
         * everything else, so a copy rebuilt by createFromParcel keeps it.
         */
        private boolean startUploaded;
        private int totalReadTimes;
        private int targetReadTimes;
        private int readPlanCountTimes;
        private int readPlanSuccessCountTimes;
        private List<Integer> hasReadList;
        private GetCantReadData getCantReadData;
        /**
         * Created at declaration and false at start. The getters return the instance itself, so a
         * change by any holder is seen by every holder of this ReadPlan, but not by a copy rebuilt
         * from a parcel, which gets its own AtomicBoolean.
         */
        private AtomicBoolean failureAnimationFlag = new AtomicBoolean(false);
        private AtomicBoolean autoTaskFlag = new AtomicBoolean(false);

        /**
         * Gson uses a no-args constructor when one exists, so the field initializers, such as the
         * AtomicBoolean flags, run even when the JSON lacks those keys.
         */
        public ReadPlan() {
        }

        public int getOrder() {
            return order;
        }

        public String getLogId() {
            return logId;
        }

        public String getOpenLogId() {
            return openLogId;
        }

        public String getTam() {
            return tam;
        }

        public String getTitle() {
            return title;
        }

        public String getHighlight() {
            return highlight;
        }

        public String getButton() {
            return button;
        }

        public List<Reward> getReward() {
            return reward;
        }

        public boolean isComplete() {
            return status == STATUS_COMPLETE;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public int getOldStatus() {
            return oldStatus;
        }

        public void setOldStatus(int oldStatus) {
            this.oldStatus = oldStatus;
        }

        public int getHasGetReward() {
            return hasGetReward;
        }

        public void setHasGetReward(int hasGetReward) {
            this.hasGetReward = hasGetReward;
        }

        public boolean isStartUploaded() {
            return startUploaded;
        }

        public void setStartUploaded(boolean startUploaded) {
            this.startUploaded = startUploaded;
        }

        public int getTotalReadTimes() {
            return totalReadTimes;
        }

        /**
         * These counters can be overwritten after parsing, while targetReadTimes and
         * readPlanCountTimes have no setters and keep their parsed values.
         */
        public void setTotalReadTimes(int totalReadTimes) {
            this.totalReadTimes = totalReadTimes;
        }

        public int getTargetReadTimes() {
            return targetReadTimes;
        }

        public int getReadPlanCountTimes() {
            return readPlanCountTimes;
        }

        public int getReadPlanSuccessCountTimes() {
            return readPlanSuccessCountTimes;
        }

        public void setReadPlanSuccessCountTimes(int readPlanSuccessCountTimes) {
            this.readPlanSuccessCountTimes = readPlanSuccessCountTimes;
        }

        public List<Integer> getHasReadList() {
            return hasReadList;
        }

        public void setHasReadList(List<Integer> hasReadList) {
            this.hasReadList = hasReadList;
        }

        public GetCantReadData getGetCantReadData() {
            return getCantReadData;
        }

        public void setGetCantReadData(GetCantReadData getCantReadData) {
            this.getCantReadData = getCantReadData;
        }

        public AtomicBoolean getFailureAnimationFlag() {
            return failureAnimationFlag;
        }

        public AtomicBoolean getAutoTaskFlag() {
            return autoTaskFlag;
        }

        /** Takes the ids of the task just handed out for this plan. */
        public void updateData(DistributeReadPlanTask task) {
            // Only logId and openLogId change; order, status and the counters stay as they were.
            // Because equals and hashCode use logId, a plan whose logId goes from "0" to a real id
            // no longer equals its old copy, so it should not sit in a hash set or map while this
            // runs.
            logId = task.getLogId();
            openLogId = task.getOpenLogId();
        }

        /** The same plan: same order and same task (logId). */
        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof ReadPlan)) {
                return false;
            }
            ReadPlan other = (ReadPlan) o;
            // Compares only order and logId, using the null-safe TextUtils.equals: two plans with
            // order 2 and logId "0" are equal even if their status differs, while a null logId and
            // "0" are not.
            return order == other.order && TextUtils.equals(logId, other.logId);
        }

        @Override
        public int hashCode() {
            // Hashes the same two fields that equals uses, with a null logId counting as 0; for
            // order 2 and a null logId the hash is 62.
            return 31 * order + (logId == null ? 0 : logId.hashCode());
        }

        /** Parcelled as its JSON form, the same shape the server sends. */
        public static final Creator<ReadPlan> CREATOR = new Creator<ReadPlan>() {
            @Override
            public ReadPlan createFromParcel(Parcel in) {
                // Builds a fresh ReadPlan from the JSON string, so its AtomicBoolean flags are new
                // objects holding the serialized values.
                return new Gson().fromJson(in.readString(), ReadPlan.class);
            }

            @Override
            public ReadPlan[] newArray(int size) {
                return new ReadPlan[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Writes every non-transient field, the flags included, as one string that
            // createFromParcel reads back whole.
            dest.writeString(new Gson().toJson(this));
        }
    }
}
