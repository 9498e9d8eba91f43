/*
 * Turns the backend's game, reel and participant responses into card models. toGamesUiModel is the
 * base mapping. It takes vodId, else liveId, else 0 as the id, turns missing text into "", and
 * joins league and round with " | " while skipping nulls, so league "A" with no round gives "A".
 * The live and upcoming mappers reuse its result and pass fields by position.
 */
package cq

import com.lanvetec.data.model.response.ReelResponse
import com.lanvetec.data.model.response.game.GameInfoResponse
import com.lanvetec.data.model.response.game.ParticipantResponse
import com.lanvetec.domain.model.CardType
import com.lanvetec.domain.model.Participant
import com.lanvetec.domain.model.media.Reels
import com.lanvetec.domain.model.search.ParticipantInfo
import com.lanvetec.presentation.model.games.GamesUiModel
import com.lanvetec.presentation.model.games.LiveGameUiModel
import com.lanvetec.presentation.model.games.UpComingGameUiModel

/** A match's card, from the backend's game info. */
fun GameInfoResponse.toGamesUiModel() = GamesUiModel(
    id = vodId ?: liveId ?: 0,
    leagueId = gameLeagueId ?: 0,
    isLive = liveStatus == 1,
    isPremium = exclusive ?: false,
    thumbnail = imgUrlDefault.orEmpty(),
    duration = duration.orEmpty(),
    leagueName = gameLeagueNameEn.orEmpty(),
    round = gameRoundNameEn.orEmpty(),
    leagueAndRound = listOfNotNull(gameLeagueNameEn, gameRoundNameEn).joinToString(" | "),
    dateAndVodType = listOfNotNull(dateOfMatch, typeOfVod).joinToString(" | "),
    title = titleEn ?: liveTitleEn.orEmpty(),
    date = dateOfMatch.orEmpty(),
    vodType = typeOfVod.orEmpty(),
    logo = leagueLogoUrl.orEmpty(),
    cardType = CardType.fromString(cardType.orEmpty()),
    participantInfo = participantInfo?.let { ParticipantInfo(it.homeParticipant?.toParticipant(), it.awayParticipant?.toParticipant()) },
    isSeasonPass = isSeasonPass ?: false,
    allowPlanIds = allowPlanIds.orEmpty(),
)

/**
 * Arguments are positional, so a reordered LiveGameUiModel constructor would silently swap
 * same-typed fields; isLive is not passed.
 */
fun GameInfoResponse.toLiveGameUiModel() = toGamesUiModel().run {
    LiveGameUiModel(
        id, leagueId, isPremium, thumbnail, leagueName, round, leagueAndRound, dateAndVodType, title, date, vodType,
        logo, cardType, participantInfo, isSeasonPass, allowPlanIds
    )
}

/**
 * Same positional copy as the live card, plus matchDatetime, which is "" when missing.
 */
fun GameInfoResponse.toUpComingGameUiModel() = toGamesUiModel().run {
    UpComingGameUiModel(
        id, leagueId, isPremium, thumbnail, leagueName, round, leagueAndRound, dateAndVodType, title, date, vodType,
        logo, cardType, participantInfo, isSeasonPass, allowPlanIds, matchDatetime.orEmpty()
    )
}

/** A reel's card. */
fun ReelResponse.toReels() =
    Reels(reelId, gameTitle.orEmpty(), gameLeagueId ?: 0, gameLeague.orEmpty(), thumbNail.orEmpty(), hashTags.orEmpty(), url.orEmpty())

/**
 * Uses only the English name; a missing logo or name becomes "".
 */
fun ParticipantResponse.toParticipant() = Participant(logo = logo.orEmpty(), name = nameEn.orEmpty())
