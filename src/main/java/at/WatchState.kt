/*
 * Every field has a default, so WatchState() is a valid starting state with no video, and with no
 * video isPlayable is false.
 */
package at

import com.lanvetec.domain.model.UserInfoModel
import com.lanvetec.domain.model.VideoType
import com.lanvetec.domain.model.media.VideoDetail
import lq.Localization
import lq.PendingPurchase

/**
 * For example, a video allowing plans 3 and 5 with activePlanIds [5] is playable; with
 * activePlanIds empty it is not.
 */
data class WatchState(
    val video: VideoDetail? = null,
    val videoType: VideoType = VideoType.Normal,
    val activePlanIds: List<Int> = emptyList(),
    val account: UserInfoModel? = null,
    val purchases: List<PendingPurchase> = emptyList(),
    val localization: Localization = Localization(),
    val error: String = "",
) {
    /** Free videos play for everyone; others only with a plan the video allows. */
    val isPlayable: Boolean
        get() = video != null && video.allowPlanList.let { plans -> plans.isEmpty() || plans.any { it.planId in activePlanIds } }
}
