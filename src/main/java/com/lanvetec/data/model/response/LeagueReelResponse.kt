package com.lanvetec.data.model.response

/** A reel as listed here has the fields of [com.lanvetec.data.model.response.ReelResponse]. */
typealias LeagueReelResponse = com.lanvetec.data.model.response.ReelResponse
