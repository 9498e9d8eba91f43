/*
 * Holds a country code search query and country codes grouped by string key.
 */
package com.lanvetec.presentation.model

import com.lanvetec.domain.model.CountryCode

data class CountryCodeUiModel(
    val countryCodeQuery: String = "",
    val countryCodeMap: Map<String, List<CountryCode>> = emptyMap()
)
