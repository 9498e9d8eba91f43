/*
 * TV trailer screen state: watch and video type, defaulting to VOD and Normal, the video once set,
 * accounts and an error text, empty by default.
 */
package trailer

import com.lanvetec.domain.model.UserInfoModel
import com.lanvetec.domain.model.VideoType
import com.lanvetec.domain.model.media.VideoDetail
import com.lanvetec.presentation.model.WatchType

data class TvTrailerUiState(
    val watchType: WatchType = WatchType.VOD,
    val videoType: VideoType = VideoType.Normal,
    val video: VideoDetail? = null,
    val accounts: List<UserInfoModel> = emptyList(),
    val error: String = "",
)
