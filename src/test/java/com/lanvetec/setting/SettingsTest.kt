/*
 * Runs the settings view models against the test backend, with a user signed in before each test.
 * It covers account, profile and SNS linking, sign-out, language-dependent legal text and
 * articles, help-center search, survey and plan loading, and how long the store billing connection
 * lives. Debounced searches are driven by idling Robolectric's main looper for set durations,
 * while backend results are awaited on state.
 */
package com.lanvetec.setting

import android.os.Looper
import com.lanvetec.app.AppTest
import com.lanvetec.app.await
import com.lanvetec.app.collected
import com.lanvetec.app.viewModel
import com.lanvetec.domain.model.SNSType
import com.lanvetec.setting.ui.viewmodel.AccountContentsViewModel
import com.lanvetec.setting.ui.viewmodel.AccountManagementViewModel
import com.lanvetec.setting.ui.viewmodel.AccountSettingViewModel
import com.lanvetec.setting.ui.viewmodel.ArticleDetailsViewModel
import com.lanvetec.setting.ui.viewmodel.DeleteAccountSurveyViewModel
import com.lanvetec.setting.ui.viewmodel.EditProfileViewModel
import com.lanvetec.setting.ui.viewmodel.HelpCenterViewModel
import com.lanvetec.setting.ui.viewmodel.LanguageViewModel
import com.lanvetec.setting.ui.viewmodel.SubCategoryViewModel
import com.lanvetec.setting.ui.viewmodel.SubscriptionCancellationViewModel
import com.lanvetec.setting.ui.viewmodel.SubscriptionPlanViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import settingui.AccountSettingUiState
import java.time.Duration

class SettingsTest : AppTest() {

    @Before
    fun setUp() {
        signIn("mia@example.com", "Mia")
    }

    @Test
    fun accountScreensShowTheAccount() {
        val management = app.viewModel<AccountManagementViewModel>().uiState.collected()
        await { management.lastOrNull()?.bookmarks?.size == 2 }
        assertEquals("1", management.last().account?.userId)
        assertEquals("mia@example.com", management.last().email)

        val edit = app.viewModel<EditProfileViewModel>().uiState.collected()
        // The edit screen shows the full name from the backend, not the short name given at
        // sign-in, and its unique id is the user id.
        await { edit.lastOrNull()?.uniqueId == "1" && edit.last().name == "Mia Tan" }

        val setting = app.viewModel<AccountSettingViewModel>()
        val names = setting.userName.collected()
        await { names.lastOrNull() == "Mia" }
        // A refused token is reported through the error logger rather than thrown, so the test
        // waits for that log line.
        setting.loginWithSns(SNSType.Apple, "revoked-token")
        await { ShadowLog.getLogsForTag("ErrorReporter").any { it.msg == "token refused" } }
        setting.loginWithSns(SNSType.Facebook, "fb-token")
        // The successful link shows up on the management screen that is still being collected,
        // added after the provider already linked.
        await { management.last().account?.linkedSns == listOf("Google", "Facebook") }
    }

    @Test
    fun accountSettingShowsTheSignedInUser() {
        val shown = app.viewModel<AccountSettingViewModel>().uiState.collected()
        await { shown.lastOrNull() == AccountSettingUiState("Mia Tan", "mia.png", "mia@example.com") }
    }

    @Test
    fun afterSignOutTheAccountScreenShowsNoAccount() {
        val before = app.viewModel<AccountManagementViewModel>().uiState.collected()
        await { before.lastOrNull()?.account?.userId == "1" }
        app.viewModelStore.clear()
        // Emptying the stored token is enough to count as signed out. The email stays, but the
        // account goes null and the bookmarks go empty.
        app.graph.dataStoreManager.save { it.copy(token = "") }
        val after = app.viewModel<AccountManagementViewModel>().uiState.collected()
        await { after.lastOrNull()?.let { it.email == "mia@example.com" && it.account == null && it.bookmarks.isEmpty() } == true }
    }

    @Test
    fun languageTermsAndArticle() {
        // The language is read from the stored preferences, so it is saved before the view models
        // are created.
        app.graph.dataStoreManager.save { it.copy(language = "malay") }
        val language = app.viewModel<LanguageViewModel>()
        await { language.state.value.language == "malay" }

        val contents = app.viewModel<AccountContentsViewModel>()
        await { contents.state.value.privacyPolicy.title.isNotEmpty() }
        // The malay setting makes the terms come back in Malay.
        assertEquals("Tonton untuk kegunaan peribadi sahaja.", contents.state.value.termsAndConditions.content)
        assertEquals("2026-09-15", contents.state.value.privacyPolicy.updatedDate)

        // The article arrives as a JSON string under the parcel argument and is read when the view
        // model is built, so no wait is needed.
        val article = app.viewModel<ArticleDetailsViewModel>("parcel" to """{"id":12,"title":"Refunds","content":"Store rules"}""")
        assertEquals("Refunds", article.article.title)
    }

    @Test
    fun aQueryTypedInABurstSearchesOnce() {
        val viewModel = app.viewModel<HelpCenterViewModel>()
        val states = viewModel.state.collected()
        // The keystrokes are 100 ms apart and keep restarting the debounce. The 300 ms idle after
        // the last one lets a single search run.
        listOf("p", "pl", "pla", "plan").forEach {
            viewModel.searchQuery.value = it
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        await { viewModel.state.value.articles.isNotEmpty() }
        assertEquals(listOf("Which plan shows live matches?"), viewModel.state.value.articles.map { it.title })
        // Only two states are recorded, the initial one and the one with results, which shows the
        // whole burst searched once.
        assertEquals(2, states.size)
    }

    @Test
    fun subCategoriesFilterWithinTheCategory() {
        val viewModel = app.viewModel<SubCategoryViewModel>("categoryId" to 1)
        // The first load goes through the same debounce, hence the idle before waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        await { viewModel.state.value.subCategories.size == 2 }
        viewModel.searchQuery.value = "plan"
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        await { viewModel.state.value.subCategories.map { it.title } == listOf("Plans") }
    }

    @Test
    fun surveyReasonsAndPlansLoad() {
        val survey = app.viewModel<DeleteAccountSurveyViewModel>()
        val cancellation = app.viewModel<SubscriptionCancellationViewModel>(
            "serviceToken" to "svc-2", "paymentMethod" to "CelcomDigi", "subscriptionId" to "1", "planId" to "2"
        )
        val plans = app.viewModel<SubscriptionPlanViewModel>()
        await { survey.state.value.reasons.isNotEmpty() && cancellation.state.value.reasons.isNotEmpty() }
        assertEquals(listOf("Too expensive", "Not enough sports", "Other"), survey.state.value.reasons)
        assertEquals("Why are you cancelling?", cancellation.state.value.title)
        await { plans.state.value.plans.size == 2 }

        // The billing client is connected while the plans view model lives and disconnects when
        // the store clears it.
        assertTrue(app.graph.storeBillingClient.isConnected)
        app.viewModelStore.clear()
        assertFalse(app.graph.storeBillingClient.isConnected)
    }
}
