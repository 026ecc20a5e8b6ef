/*
 * Holds one submitted task record with its review outcome, reward amounts, notification status and
 * raw JSON, all as mutable nullable fields with defaults. This lets an empty instance be filled in
 * step by step. Because the class is Serializable and `group` is transient, `group` is left out of
 * Java serialization while `mGroup` is kept.
 */
package com.quatevel.qualitymonster.coin_center.mvvm.response

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class MushroomDetail(
    var id: String? = null,
    var sdkUserId: String? = null,
    var taskDataId: String? = null,
    var taskDataSubmitId: String? = null,
    var taskDataName: String? = null,
    var submitTime: String? = null,
    var taskDataReviewStatus: String? = null,
    var taskDataReviewFailureReason: String? = null,
    var taskDataRewardMoney: String? = null,
    var taskDataCybemoney: String? = null,
    var notifyStatus: String? = null,
    var notifyCount: String? = null,
    var notifyUrl: String? = null,
    var notifyTime: String? = null,
    var md5Sign: String? = null,
    var taskClassify: String? = null,
    @Transient var group: String? = null,
    var mGroup: String? = null,
    var time: String? = null,
    var appId: String? = null,
    var originMushroomJson: String? = null,
    var saveTime: Long? = 0,
) : Serializable {

}
