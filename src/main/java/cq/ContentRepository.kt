package cq

import com.lanvetec.data.model.request.HomeContentRequest
import com.lanvetec.data.model.response.BannerResponse
import com.lanvetec.data.model.response.ScheduleListResponse
import com.lanvetec.data.model.response.home.HomeContentResponse
import com.lanvetec.domain.model.media.Reels
import com.lanvetec.presentation.model.BannerType
import com.lanvetec.presentation.model.HomeBannerUiModel
import com.lanvetec.data.model.response.ScheduleResponse
import com.lanvetec.domain.model.CardType
import com.lanvetec.domain.model.schedule.LiveStatus
import com.lanvetec.domain.model.schedule.Schedule
import f8.Outcome
import network.ApiRepository
import java.time.LocalDate

/**
 * The matches, leagues and reels the backend offers.
 */
class ContentRepository(
    private val api: ApiRepository,
) {
    /** The matches scheduled from [from] to [to], both included. */
    suspend fun getSchedule(from: LocalDate, to: LocalDate): Outcome<List<Schedule>> =
        when (val result = api.get<ScheduleListResponse>("schedule", mapOf("from" to from, "to" to to))) {
            is f8.a_2 -> result
            is f8.b_2 -> f8.b_2(result.a.list.map { it.toSchedule() })
        }

    /** One page of home content for a sport (0 for all); the page counts only finished matches. */
    suspend fun getHomeContent(sportId: Int, page: Int, pageSize: Int): Outcome<HomePage> {
        val request = HomeContentRequest(gameCategoryId = sportId, page = page, pageSize = pageSize, countryCode = null)
        return when (val result = api.post<HomeContentRequest, HomeContentResponse>("home", request)) {
            is f8.a_2 -> result
            is f8.b_2 -> with(result.a) {
                f8.b_2(
                    HomePage(
                        lives = lstLive.orEmpty().map { it.toLiveGameUiModel() },
                        upComings = lstUpcomingLive.orEmpty().map { it.toUpComingGameUiModel() },
                        latestMatches = lstLatestMatch.orEmpty().map { it.toGamesUiModel() },
                        reels = getReelLists.orEmpty().map {
                            Reels(it.reelId, it.gameTitle.orEmpty(), it.gameLeagueId ?: 0, it.gameLeague.orEmpty(), it.thumbNail.orEmpty(), it.hashTags.orEmpty(), it.url.orEmpty())
                        },
                    )
                )
            }
        }
    }

    /** The home banners; none when the backend cannot be reached. */
    suspend fun getBanners(): List<HomeBannerUiModel> =
        (api.get<List<BannerResponse>>("banners") as? f8.b_2)?.a.orEmpty().map {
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
            isOnAir -> LiveStatus.ONGOING
            LocalDate.parse(matchDate) < LocalDate.now() -> LiveStatus.COMPLETED
            else -> LiveStatus.UPCOMING
        },
        checkMatchDate = checkMatchDate,
        isSeasonPass = isSeasonPass ?: false,
        allowPlanIds = allowPlanIds.orEmpty(),
    )
}
