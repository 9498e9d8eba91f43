/*
 * Tests the profile and favourites view models against the test backend, with a user signed in
 * before each test. Edits go through onEvent and land in state, where derived fields follow: flag,
 * formatted birth date and gender selection. A save then comes back through uiState and is checked
 * on the backend itself.
 */
package com.lanvetec.profile

import com.lanvetec.app.AppTest
import com.lanvetec.app.await
import com.lanvetec.app.collected
import com.lanvetec.app.viewModel
import com.lanvetec.auth.mobile.ui.viewmodel.FavouriteViewModel
import com.lanvetec.auth.mobile.ui.viewmodel.ProfileGeneralInfoViewModel
import com.lanvetec.data.model.response.UserInfoResponse
import kotlinx.coroutines.runBlocking
import oo.GenderOptions
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import to.ProfileEvent
import java.time.LocalDate

class ProfileTest : AppTest() {

    @Before
    fun setUp() {
        signIn("mia@example.com", "Mia")
    }

    @Test
    fun editsLandInStateAndASaveComesBack() {
        val viewModel = app.viewModel<ProfileGeneralInfoViewModel>()
        // The collected list keeps every uiState emission, so the saved profile can be seen when
        // it arrives later.
        val shown = viewModel.uiState.collected()
        await { viewModel.state.value.countries.size == 3 && viewModel.state.value.profile.firstName == "Mia" }

        viewModel.onEvent(ProfileEvent.FirstNameChanged("Maya"))
        viewModel.onEvent(ProfileEvent.GenderChanged(GenderOptions[1]))
        viewModel.onEvent(ProfileEvent.CountrySelected("+66"))
        // 86,400,000 ms is one day after the epoch, so the birth date reads as 2 January 1970 in
        // upper case, and the date field is that LocalDate.
        viewModel.onEvent(ProfileEvent.DateChanged(86_400_000))
        // The profile is read only after the country edit has shown up in state.
        await { viewModel.state.value.profile.countryCode == "+66" }
        val profile = viewModel.state.value.profile
        assertEquals("Maya", profile.firstName)
        assertEquals("female", profile.gender)
        assertEquals("\uD83C\uDDF9\uD83C\uDDED", profile.countryFlag)
        assertEquals("2 JANUARY 1970", profile.birthDate)
        assertEquals(LocalDate.of(1970, 1, 2), viewModel.state.value.date)
        // GenderOptions index 1 is female, so only the middle one of the three gender items is
        // selected.
        assertEquals(listOf(false, true, false), viewModel.state.value.genderItems.map { it.isSelected })

        viewModel.onEvent(ProfileEvent.SaveClicked)
        await { shown.lastOrNull()?.profile?.firstName == "Maya" }
        assertEquals("+66", shown.last().profile.countryCode)
        // A successful save also marks profile setup as done in the stored preferences.
        assertTrue(app.graph.dataStoreManager.current.isSetupProfileSuccess)
    }

    @Test
    fun aSaveWithoutTouchingGenderKeepsTheBackendsGender() = runBlocking {
        val viewModel = app.viewModel<ProfileGeneralInfoViewModel>()
        val shown = viewModel.uiState.collected()
        await { viewModel.state.value.profile.firstName == "Mia" }
        viewModel.onEvent(ProfileEvent.FirstNameChanged("Maya"))
        viewModel.onEvent(ProfileEvent.SaveClicked)
        await { shown.lastOrNull()?.profile?.firstName == "Maya" }
        // Reading the profile straight from the api shows that the stored gender is still female,
        // even though the form never set it.
        val saved = app.graph.api.get<UserInfoResponse>("user/profile") as f8.Success
        assertEquals("female", saved.value.gender)
    }

    @Test
    fun favouritesLoadAsTheBackendHoldsThem() {
        val viewModel = app.viewModel<FavouriteViewModel>()
        await { viewModel.state.value.favourites.isNotEmpty() }
        assertEquals(listOf("Football", "Motorsport"), viewModel.state.value.favourites.map { it.name })
    }
}
