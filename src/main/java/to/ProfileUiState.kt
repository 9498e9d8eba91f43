/*
 * Profile screen state: form fields, gender choices, an optional date, countries and account;
 * every field has a default.
 */
package to

import com.lanvetec.domain.model.CountryCode
import com.lanvetec.domain.model.UserInfoModel
import nm.SelectionItem
import java.time.LocalDate

data class ProfileUiState(
    val profile: ProfileInfo = ProfileInfo(),
    val genderItems: List<SelectionItem<String>> = emptyList(),
    val date: LocalDate? = null,
    val countries: List<CountryCode> = emptyList(),
    val account: UserInfoModel? = null,
)
