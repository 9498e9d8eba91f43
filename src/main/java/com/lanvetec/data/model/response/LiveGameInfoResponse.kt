/*
 * Holds one live game record decoded from JSON with kotlinx.serialization: titles and game type,
 * league, season and round names in English plus Indo, My, Cn and Th variants, their numeric ids,
 * schedule values kept as raw strings, and allowed countries. English names are non-null and most
 * other variants nullable, but round names are non-null in every language.
 */
package com.lanvetec.data.model.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Two keys differ from property names: "liveTitelTh" fills liveTitleTh and "allowcountry" fills
 * allowCountry. No property has a default, so with default Json settings a missing key fails
 * decoding, while a nullable property accepts an explicit null.
 */
@Serializable
data class LiveGameInfoResponse(
    val liveId: Int,
    val liveTitleEn: String,
    val liveTitleIndo: String?,
    val liveTitleMy: String?,
    val liveTitleCn: String?,
    @SerialName("liveTitelTh")
    val liveTitleTh: String?,

    val gameInfoId: Int,
    val gameTypeId: Int,

    val gameTypeNameEn: String,
    val gameTypeNameIndo: String?,
    val gameTypeNameMy: String?,
    val gameTypeNameCn: String?,
    val gameTypeNameTh: String?,
    val gameLeagueId: Int,

    val gameLeagueNameEn: String,
    val gameLeagueNameIndo: String?,
    val gameLeagueNameMy: String?,
    val gameLeagueNameCn: String?,
    val gameLeagueNameTh: String?,

    val gameYearId: Int,
    val gameYear: Int,
    val gameSeasonId: Int,

    val gameSeasonNameEn: String,
    val gameSeasonNameIndo: String?,
    val gameSeasonNameMy: String?,
    val gameSeasonNameCn: String?,
    val gameSeasonNameTh: String?,

    val gameRoundId: Int,

    val gameRoundNameEn: String,
    val gameRoundNameIndo: String,
    val gameRoundNameMy: String,
    val gameRoundNameCn: String,
    val gameRoundNameTh: String,

    val scheduleDateTime: String,
    val scheduleDate: String,
    val scheduleTime: String,
    @SerialName("allowcountry")
    val allowCountry: List<CountryInfoResponse>
)
