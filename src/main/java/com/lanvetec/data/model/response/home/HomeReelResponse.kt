package com.lanvetec.data.model.response.home

/** A reel as listed here has the fields of [com.lanvetec.data.model.response.ReelResponse]. */
typealias HomeReelResponse = com.lanvetec.data.model.response.ReelResponse
