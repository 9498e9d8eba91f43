/*
 * Wraps the backend's content endpoints and maps their responses to domain and UI models, partly
 * with the GameMappers functions. It keeps no state, so each call makes a request. Methods that
 * return Outcome pass a Failure through unchanged. getBanners, getSportName and getGames instead
 * turn any failure into an empty result, so their callers cannot tell an error from an empty
 * answer.
 */
package cq

import com.lanvetec.data.model.request.HomeContentRequest
import com.lanvetec.data.model.response.BannerResponse
import com.lanvetec.data.model.response.GameCategoriesResponse
import com.lanvetec.data.model.response.GameListResponse
import com.lanvetec.data.model.response.LiveDetailResponse
import com.lanvetec.data.model.response.ReelDetailResponse
import com.lanvetec.data.model.response.ReelListResponse
import com.lanvetec.data.model.response.ScheduleListResponse
import com.lanvetec.data.model.response.ScheduleResponse
import com.lanvetec.data.model.response.VodDetailInfoResponse
import com.lanvetec.data.model.response.VodDetailResponse
import com.lanvetec.data.model.response.game.GameInfoResponse
import com.lanvetec.data.model.response.home.HomeContentResponse
import com.lanvetec.domain.model.CardType
import com.lanvetec.domain.model.PlanInfo
import com.lanvetec.domain.model.VideoType
import com.lanvetec.domain.model.media.VideoDetail
import com.lanvetec.domain.model.schedule.LiveStatus
import com.lanvetec.domain.model.schedule.Schedule
import com.lanvetec.domain.model.search.ParticipantInfo
import com.lanvetec.presentation.model.BannerType
import com.lanvetec.presentation.model.HomeBannerUiModel
import f8.Outcome
import network.ApiRepository
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

/**
 * The matches, leagues and reels the backend offers.
 */
class ContentRepository(
    private val api: ApiRepository,
) {
    /** The matches scheduled from [from] to [to], both included. */
    suspend fun getSchedule(from: LocalDate, to: LocalDate): Outcome<List<Schedule>> =
        when (val result = api.get<ScheduleListResponse>("schedule", mapOf("from" to from, "to" to to))) {
            is f8.Failure -> result
            is f8.Success -> f8.Success(result.value.list.map { it.toSchedule() })
        }

    /** One page of home content for a sport (0 for all); the page counts only finished matches. */
    suspend fun getHomeContent(sportId: Int, page: Int, pageSize: Int): Outcome<HomePage> {
        // The sport id is sent as gameCategoryId, and countryCode is always left null.
        val request = HomeContentRequest(gameCategoryId = sportId, page = page, pageSize = pageSize, countryCode = null)
        return when (val result = api.post<HomeContentRequest, HomeContentResponse>("home", request)) {
            is f8.Failure -> result
            is f8.Success -> with(result.value) {
                // Each list the backend omits becomes empty. Live and upcoming matches get their
                // own card types, and latest matches get plain game cards.
                f8.Success(
                    HomePage(
                        lives = lstLive.orEmpty().map { it.toLiveGameUiModel() },
                        upComings = lstUpcomingLive.orEmpty().map { it.toUpComingGameUiModel() },
                        latestMatches = lstLatestMatch.orEmpty().map { it.toGamesUiModel() },
                        reels = getReelLists.orEmpty().map { it.toReels() },
                    )
                )
            }
        }
    }

    /** The home banners; none when the backend cannot be reached. */
    suspend fun getBanners(): List<HomeBannerUiModel> =
        (api.get<List<BannerResponse>>("banners") as? f8.Success)?.value.orEmpty().map {
            // The banner id is turned into a string, and a missing league id becomes 0. The link
            // type is matched case-insensitively against BannerType names, and a null or unmatched
            // value gives NONE.
            HomeBannerUiModel(
                referenceId = it.bannerId.toString(),
                gameLeagueId = it.gameLeagueId ?: 0,
                title = it.titleEn.orEmpty(),
                subTitle = it.subtitle.orEmpty(),
                imageUrl = it.imgUrl,
                type = BannerType.entries.firstOrNull { type -> type.name.equals(it.linkType, ignoreCase = true) } ?: BannerType.NONE,
                actionButtonTitle = it.ctaButtonTitleEn.orEmpty(),
                allowPlanIds = it.allowPlanIds.orEmpty(),
            )
        }

    /** The sport's name; "" when it can't be had. */
    suspend fun getSportName(sportId: Int): String =
        (api.get<GameCategoriesResponse>("sports") as? f8.Success)?.value?.categories?.firstOrNull { it.id == sportId }?.let { it.nameEn ?: it.name }.orEmpty()

    /** A VOD's detail, or a live or upcoming match's. */
    suspend fun getVideoDetail(videoId: Int, type: VideoType): Outcome<VideoDetail> = when (type) {
        // Normal videos use vod/detail with vodId, while Live and UpComing both use live/detail
        // with liveId. A Success that lacks the detail object is turned into a Failure, so callers
        // handle one error path.
        VideoType.Normal -> when (val result = api.get<VodDetailResponse>("vod/detail", mapOf("vodId" to videoId))) {
            is f8.Failure -> result
            is f8.Success -> result.value.vodInfo?.let { f8.Success(it.toVideoDetail(result.value.bcAccId, result.value.bcPolicyKey)) }
                ?: f8.Failure(IllegalStateException("No video $videoId"))
        }
        else -> when (val result = api.get<LiveDetailResponse>("live/detail", mapOf("liveId" to videoId))) {
            is f8.Failure -> result
            is f8.Success -> result.value.vodDetail?.let { f8.Success(it.toVideoDetail(result.value.bcAccId, result.value.bcPolicyKey)) }
                ?: f8.Failure(IllegalStateException("No match $videoId"))
        }
    }

    /** One page of reels, of a league when [leagueId] is not 0. */
    suspend fun getReels(leagueId: Int, page: Int, pageSize: Int): Outcome<ReelListResponse> =
        api.get("reels", mapOf("leagueId" to leagueId, "page" to page, "pageSize" to pageSize))

    /** One reel's playable detail. */
    suspend fun getReelDetail(reelId: Int): Outcome<ReelDetailResponse> = api.get("reel/detail", mapOf("reelId" to reelId))

    /**
     * Matches by sport, league, season, round and status (1 live, 2 upcoming, 0 finished); a 0 id
     * or a null status leaves that filter out.
     */
    suspend fun getGames(
        sportId: Int, leagueId: Int, status: Int?, page: Int, pageSize: Int, seasonId: Int = 0, roundId: Int = 0
    ): List<GameInfoResponse> {
        // Season and round default to 0, and status goes into the map even when it is null.
        val query = mapOf(
            "sportId" to sportId, "leagueId" to leagueId, "seasonId" to seasonId, "roundId" to roundId,
            "status" to status, "page" to page, "pageSize" to pageSize
        )
        // A failure and a response without data both give an empty list.
        return (api.get<GameListResponse>("matches", query) as? f8.Success)?.value?.data.orEmpty()
    }

    /**
     * A non-null matchDateTime must match "yyyy-MM-dd HH:mm", or parse throws out of
     * getVideoDetail. All ad fields are blanked, and each allowed plan id becomes a PlanInfo whose
     * second value is 0.
     */
    private fun VodDetailInfoResponse.toVideoDetail(accountId: String, policyKey: String) = VideoDetail(
        videoId = bcVodId,
        title = videoTitleEn,
        leagueName = gameLeagueNameEn,
        leagueId = gameLeagueId,
        leagueLogo = gameLeagueLogo.orEmpty(),
        imageUrl = imgUrlDefault,
        dateOfMatch = matchDateTime.orEmpty(),
        upcomingDate = matchDateTime?.let { LocalDateTime.parse(it, DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm")) },
        vodType = duration.orEmpty(),
        accountId = accountId,
        adConfigId = "",
        policyKey = policyKey,
        participantInfo = participantInfo?.let { ParticipantInfo(it.homeParticipant?.toParticipant(), it.awayParticipant?.toParticipant()) },
        cardType = CardType.fromString(cardType.orEmpty()),
        allowPlanList = allowPlanIds.orEmpty().map { PlanInfo(it, 0) },
        preRollAdUnit = "", midRollAdUnit = "", midRollInterval = 0, maxMidRollCount = 0, postRollAdUnit = "",
        preRollDisplay = false, midRollDisplay = false, postRollDisplay = false,
    )

    /**
     * Uses the English names, and any missing optional string becomes empty.
     */
    private fun ScheduleResponse.toSchedule() = Schedule(
        id = id,
        gameTypeId = gameTypeId,
        leagueId = leagueId,
        leagueLogo = leagueLogo.orEmpty(),
        gameTypeLogo = gameTypeLogo.orEmpty(),
        leagueName = leagueNameEn.orEmpty(),
        matchTitle = matchTitleEn.orEmpty(),
        matchLogo = matchLogo.orEmpty(),
        matchTime = matchTime.orEmpty(),
        isExclusive = isExclusive,
        matchType = matchType.orEmpty(),
        vodType = vodTypeEn.orEmpty(),
        isOnAir = isOnAir,
        cardType = CardType.fromString(cardType),
        homeParticipant = participantInfo?.homeParticipant?.toParticipant(),
        awayParticipant = participantInfo?.awayParticipant?.toParticipant(),
        detailId = detailId,
        matchDate = matchDate,
        isNotified = isNotified,
        liveStatus = when {
            // A match that is on air counts as ONGOING whatever its date.
            isOnAir -> LiveStatus.ONGOING
            // matchDate is read as an ISO date and compared with today in the device's zone.
            // Earlier dates are COMPLETED, and today or later is UPCOMING.
            LocalDate.parse(matchDate) < LocalDate.now() -> LiveStatus.COMPLETED
            else -> LiveStatus.UPCOMING
        },
        checkMatchDate = checkMatchDate,
        isSeasonPass = isSeasonPass ?: false,
        allowPlanIds = allowPlanIds.orEmpty(),
    )
}
