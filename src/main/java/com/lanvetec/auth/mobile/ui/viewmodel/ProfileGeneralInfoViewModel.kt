/*
 * Backs a profile form. At creation, five IO coroutines refresh the user and copy account, backend
 * profile and countries into state, plus localization into a field. onEvent applies edits to
 * state.profile, and SaveClicked sends that profile to userRepository. uiState is a separate flow
 * that combines preferences and user data through toUiState. Because toUiState reads state.value,
 * uiState reflects form edits only when preferences or user data emit.
 */
package com.lanvetec.auth.mobile.ui.viewmodel

import androidx.lifecycle.viewModelScope
import cp.LocalizationRepository
import cp.UserRepository
import cq.AccountRepository
import cq.AuthRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import local.StoredUser
import lq.Localization
import nm.toSelectionList
import oo.GenderOptions
import pf.CountryRepository
import ti.FavouriteRepository
import ti.PreferencesRepository
import to.ProfileEvent
import to.ProfileInfo
import to.ProfileUiState
import com.lanvetec.domain.model.UserInfoModel
import xo.ErrorReporter
import wo.BaseViewModel

class ProfileGeneralInfoViewModel(
    private val preferences: PreferencesRepository,
    private val countryRepository: CountryRepository,
    favouriteRepository: FavouriteRepository,
    private val authRepository: AuthRepository,
    private val accountRepository: AccountRepository,
    private val userRepository: UserRepository,
    private val localizationRepository: LocalizationRepository
) : BaseViewModel<ProfileUiState>(ProfileUiState()) {

    private var localization: Localization? = null

    /**
     * Reads an empty string until credentials emit and keeps upstream alive for five seconds after
     * the last subscriber.
     */
    val profileState: StateFlow<String> =
        authRepository.getFlowCredentials()
            .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), "")

    /**
     * combine emits only once both flows have produced a value, so until then uiState holds the
     * empty ProfileUiState().
     */
    val uiState = combine(preferences.getPreferences(), authRepository.getUserData()) { preferencesData, userData ->
        toUiState(preferencesData, userData)
    }
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(5_000),
            initialValue = ProfileUiState()
        )

    /**
     * The five coroutines run concurrently, so the order of launches does not fix the order of
     * their updateState calls.
     */
    init {
        viewModelScope.launch(Dispatchers.IO) { loadProfile() }
        viewModelScope.launch(Dispatchers.IO) { observeAccount() }
        viewModelScope.launch(Dispatchers.IO) { observeUser() }
        viewModelScope.launch(Dispatchers.IO) { observeCountries() }
        viewModelScope.launch(Dispatchers.IO) { observePreferences() }
    }

    fun onEvent(event: ProfileEvent) {
        when (event) {
            is ProfileEvent.FirstNameChanged -> {
                // Only the form's state changes here; nothing reaches the backend until
                // SaveClicked.
                updateState { copy(profile = profile.copy(firstName = event.value)) }
            }

            is ProfileEvent.LastNameChanged -> {
                updateState { copy(profile = profile.copy(lastName = event.value)) }
            }

            is ProfileEvent.EmailChanged -> {
                updateState { copy(profile = profile.copy(email = event.value)) }
            }

            is ProfileEvent.GenderChanged -> {
                // The gender list is rebuilt with the newly chosen value selected
                updateState {
                    // event.value.value is both the stored gender and the selected key in the
                    // rebuilt list.
                    copy(
                        profile = profile.copy(gender = event.value.value),
                        genderItems = toSelectionList(GenderOptions, event.value.value, { it.value }, { it.label })
                    )
                }
            }

            ProfileEvent.SaveClicked -> {
                // saveProfile reads state when the coroutine runs, so it sends whatever edits have
                // been applied by then.
                viewModelScope.launch(Dispatchers.IO) { saveProfile() }
            }

            is ProfileEvent.CountryChanged -> {
                // The event's country fills id, code and flag together, which keeps the three
                // fields consistent.
                updateState {
                    copy(
                        profile = profile.copy(
                            countryId = event.value.id,
                            countryCode = event.value.code,
                            countryFlag = event.value.flag
                        )
                    )
                }
            }

            is ProfileEvent.CountrySelected -> {
                // Carries only a country code, which selectCountry resolves to a full country
                // before applying it.
                viewModelScope.launch(Dispatchers.IO) { selectCountry(event.value) }
            }

            is ProfileEvent.DateChanged -> {
                // event.value is epoch milliseconds, and toDays keeps whole days, so 86_400_000
                // plus 3_600_000 gives day 1.
                val dateInLong =
                    java.time.Duration.ofMillis(event.value).toDays()
                // Day 1 becomes 1970-01-02, counted in UTC days.
                val localDate = java.time.LocalDate.ofEpochDay(dateInLong)
                // birthDate uses the Month enum's name, so day 1 is stored as "2 JANUARY 1970",
                // while date keeps the LocalDate itself.
                updateState {
                    copy(
                        profile = profile.copy(
                            birthDate = "${localDate.dayOfMonth} ${localDate.month} ${localDate.year}"
                        ),
                        date = localDate
                    )
                }
            }
        }
    }

    private suspend fun loadProfile() {
        // Only triggers a refresh; its result is not checked here.
        userRepository.refreshUser()
    }

    private suspend fun observeAccount() {
        // Each emission replaces the whole account in state.
        accountRepository.account.collect { account -> updateState { copy(account = account) } }
    }

    /** The form starts from the profile the backend holds, and follows it when it changes. */
    private suspend fun observeUser() {
        // Null profiles are skipped. Each emission overwrites five form fields, including unsaved
        // edits, but leaves gender, countryId and countryFlag as they are.
        userRepository.profile.filterNotNull().collect { user ->
            updateState {
                copy(
                    profile = profile.copy(
                        firstName = user.firstName,
                        lastName = user.lastName,
                        email = user.email,
                        countryCode = user.countryCode,
                        birthDate = user.birth
                    )
                )
            }
        }
    }

    private suspend fun observeCountries() {
        // Each emission replaces the country list that selectCountry and the form read.
        countryRepository.observeCountries().collect { countries -> updateState { copy(countries = countries) } }
    }

    private suspend fun observePreferences() {
        // distinctUntilChanged limits fetches to real language changes. The result is kept in a
        // field, not in state.
        preferences.getPreferences().map { it.language }.distinctUntilChanged().collect { language ->
            localization = localizationRepository.fetch(language)
        }
    }

    private suspend fun saveProfile() {
        // A snapshot taken at save time; later edits are not part of this request.
        val profile = state.value.profile
        // These keys go unchanged to saveProfile.
        val fields = mapOf(
            "firstName" to profile.firstName,
            "lastName" to profile.lastName,
            "email" to profile.email,
            "gender" to profile.gender,
            "countryCode" to profile.countryCode,
            "birth" to profile.birthDate,
        )
        // Only a chosen gender is sent, so a form that has none keeps the one the backend holds.
        val result = userRepository.saveProfile(if (profile.gender.isEmpty()) fields - "gender" else fields)
        // Only a failure is acted on; a success leaves state as it is.
        if (result is f8.Failure) ErrorReporter.report(result.error.localizedMessage.orEmpty())
    }

    /** Picks the country with the given code from the countries the repository lists. */
    private suspend fun selectCountry(code: String) {
        // Takes the first list the flow emits. If no country has that code, it returns with no
        // state change.
        val country = countryRepository.observeCountries().first().firstOrNull { it.code == code } ?: return
        // Goes back through onEvent so CountryChanged sets the same three fields as a direct
        // choice.
        onEvent(ProfileEvent.CountryChanged(country))
    }

    /** The profile as the backend holds it, with the form's gender choice. */
    private fun toUiState(preferences: StoredUser, user: UserInfoModel?): ProfileUiState = state.value.copy(
        profile = ProfileInfo(
            firstName = user?.firstName.orEmpty(),
            lastName = user?.lastName.orEmpty(),
            email = user?.email ?: preferences.email,
            gender = state.value.profile.gender,
            countryCode = user?.countryCode.orEmpty(),
            birthDate = user?.birth.orEmpty(),
        ),
        genderItems = toSelectionList(GenderOptions, state.value.profile.gender, { it.value }, { it.label }),
    )

    /**
     * The coroutines stop with viewModelScope; this only drops the fetched localization.
     */
    override fun onCleared() {
        localization = null
    }

}
