package payment

import com.lanvetec.domain.model.CountryCode

/** What the user does on the subscription detail screen. */
sealed interface SubscriptionDetailIntent

data class PhoneNumberChanged(val phoneNumber: String) : SubscriptionDetailIntent

data class CountrySelected(val country: CountryCode) : SubscriptionDetailIntent

data object Submit : SubscriptionDetailIntent
