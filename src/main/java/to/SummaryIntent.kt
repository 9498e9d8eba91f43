package to

import com.lanvetec.domain.model.CountryCode

/** What the user does on the summary screen. */
sealed interface SummaryIntent

data object SubmitClicked : SummaryIntent

data class ServiceTokenChanged(val serviceToken: String) : SummaryIntent

/**
 * Carries the whole CountryCode picked, not only its id.
 */
data class CountryChanged(val country: CountryCode) : SummaryIntent
