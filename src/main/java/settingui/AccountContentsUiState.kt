/*
 * Holds the terms and conditions and privacy policy for the account screens, both required.
 */
package settingui

import com.lanvetec.domain.model.PrivacyPolicy
import com.lanvetec.domain.model.TermsAndConditions

data class AccountContentsUiState(
    val termsAndConditions: TermsAndConditions,
    val privacyPolicy: PrivacyPolicy,
)
