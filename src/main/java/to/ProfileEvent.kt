package to

import com.lanvetec.domain.model.CountryCode
import oo.GenderOption

/** What the user does on the profile form. */
sealed class ProfileEvent {
    data class FirstNameChanged(val value: String) : ProfileEvent()
    data class LastNameChanged(val value: String) : ProfileEvent()
    data class EmailChanged(val value: String) : ProfileEvent()
    /**
     * Carries the whole option, both the value and the label.
     */
    data class GenderChanged(val value: GenderOption) : ProfileEvent()
    data object SaveClicked : ProfileEvent()
    /**
     * Carries a full CountryCode, while CountrySelected below carries only a code string.
     */
    data class CountryChanged(val value: CountryCode) : ProfileEvent()
    /** A country picked by its code. */
    data class CountrySelected(val value: String) : ProfileEvent()

    /** The birth date picked, in milliseconds since the epoch. */
    data class DateChanged(val value: Long) : ProfileEvent()
}
