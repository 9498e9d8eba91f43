package cq

import com.lanvetec.data.model.response.ScheduleListResponse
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
