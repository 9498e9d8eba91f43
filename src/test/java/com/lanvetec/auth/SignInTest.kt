/*
 * Drives the sign-in view models against the running backend and checks what they leave: a
 * GeneralInfoEvent on success, the user in the data store, and messages logged under the
 * ErrorReporter tag on failure. SocialSignIn.accounts holds the accounts the device offers per
 * provider, so a test sees only the ones it puts there.
 */
package com.lanvetec.auth

import android.util.Base64
import com.lanvetec.app.AppTest
import com.lanvetec.app.await
import com.lanvetec.app.collected
import com.lanvetec.app.viewModel
import com.lanvetec.auth.mobile.ui.viewmodel.EmailInputViewModel
import com.lanvetec.auth.mobile.ui.viewmodel.SetupProfileSuccessViewModel
import com.lanvetec.auth.mobile.ui.viewmodel.UniFiLoginViewModel
import com.lanvetec.auth.mobile.ui.viewmodel.WelcomeViewModel
import com.lanvetec.domain.model.SNSType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.shadows.ShadowLog
import sns.SocialAccount
import com.lanvetec.setting.ui.viewmodel.AccountManagementViewModel
import sns.SocialSignIn
import to.GeneralInfoEvent

class SignInTest : AppTest() {

    @Before
    fun setUp() {
        // Clearing before each test keeps an account left by an earlier test from answering a
        // later sign-in.
        SocialSignIn.accounts.clear()
    }

    /**
     * ErrorReporter logs with Log.e under its own tag, which Robolectric's ShadowLog records, so
     * this reads back each reported message.
     */
    private fun errors() = ShadowLog.getLogsForTag("ErrorReporter").map { it.msg }

    @Test
    fun appleSignInCreatesTheUserFromTheTokenClaims() {
        // The claims carry no name, yet the test expects the user name new, the email's part
        // before the @.
        val claims = """{"iss":"apple","aud":"app","exp":1,"iat":1,"sub":"a1","at_hash":"h","email":"new@example.com","email_verified":true,"auth_time":1,"nonce_supported":true}"""
        // The claims are Base64 encoded URL-safe without padding or wrapping and placed between
        // two fixed parts, in the header.payload.signature layout.
        val identityToken = "e30." + Base64.encodeToString(claims.toByteArray(), Base64.URL_SAFE or Base64.NO_WRAP or Base64.NO_PADDING) + ".sig"
        SocialSignIn.accounts["Apple"] = SocialAccount(token = "apple-token", identityToken = identityToken)
        val viewModel = app.viewModel<WelcomeViewModel>()
        // Collecting starts before the sign-in call, so events and states sent during it are not
        // missed.
        val events = viewModel.events.collected()
        val states = viewModel.uiState.collected()

        viewModel.loginWithSns(SNSType.Apple)

        await { events.any { it is GeneralInfoEvent } }
        await { states.last().isLoggedIn && states.last().userProfile?.email == "new@example.com" }
        assertEquals("new", states.last().userProfile?.name)
    }

    @Test
    fun aGoogleSignInOpensTheSessionAndShowsGoogleLinked() {
        val viewModel = app.viewModel<WelcomeViewModel>()
        val events = viewModel.events.collected()

        viewModel.loginWithToken(SNSType.Google, "Sam", "google-token", "sam@example.com")

        await { events.any { it is GeneralInfoEvent } }
        // The name passed to the sign-in is stored in the data store's current record.
        assertEquals("Sam", app.graph.dataStoreManager.current.name)
        val account = app.viewModel<AccountManagementViewModel>().uiState.collected()
        // After this sign-in the account management screen lists Google as the only linked
        // provider.
        await { account.lastOrNull()?.account?.linkedSns == listOf("Google") }
    }

    @Test
    fun aRefusedTokenIsReportedAndSendsNoEvent() {
        val viewModel = app.viewModel<WelcomeViewModel>()
        val events = viewModel.events.collected()

        viewModel.loginWithToken(SNSType.Google, "Mia", "revoked-token", "mia@example.com")

        // The backend refuses revoked-token, and the refusal reaches the log as the message token
        // refused.
        await { errors().contains("token refused") }
        assertTrue(events.isEmpty())
        SocialSignIn.accounts.clear()
        // With no accounts registered, a provider sign-in fails and reports that the device has no
        // such account.
        viewModel.loginWithSns(SNSType.Facebook)
        await { errors().contains("No Facebook account on this device") }
    }

    @Test
    fun emailScreenShowsTheStoredEmail() {
        app.graph.dataStoreManager.save { it.copy(email = "mia@example.com") }
        val viewModel = app.viewModel<EmailInputViewModel>()
        val emails = viewModel.emailState.collected()
        await { emails.lastOrNull() == "mia@example.com" }

        // A typed email is set first, so clearInput has something to empty.
        viewModel.updateState { copy(email = "typed@example.com") }
        viewModel.clearInput()
        assertEquals("", viewModel.state.value.email)
    }

    @Test
    fun uniFiSignInWithTheStoredUser() {
        // Stored UniFi credentials make the view model sign in on creation, with no call from the
        // test.
        app.graph.dataStoreManager.save { it.copy(uniFiUserName = "ali.unifi", uniFiPassword = "s3cret") }
        val viewModel = app.viewModel<UniFiLoginViewModel>()
        val events = viewModel.events.collected()
        await { events.any { it is GeneralInfoEvent } }
        assertEquals("ali@example.com", app.graph.dataStoreManager.current.email)
        assertEquals("ali.unifi", viewModel.state.value.userName)

        app.graph.dataStoreManager.save { it.copy(uniFiPassword = "wrong") }
        // Clearing the store drops the first view model, so the next request builds a new one that
        // signs in again with the changed password.
        app.viewModelStore.clear()
        val refused = app.viewModel<UniFiLoginViewModel>()
        await { errors().contains("wrong user name or password") }
        // The refused password stays in the state rather than being cleared.
        assertFalse(refused.state.value.password.isEmpty())
    }

    @Test
    fun setupSuccessFollowsTheStore() {
        val viewModel = app.viewModel<SetupProfileSuccessViewModel>()
        // Collecting starts before the save, so the saved value arrives through the flow.
        val values = viewModel.isSuccess.collected()
        app.graph.dataStoreManager.save { it.copy(isSetupProfileSuccess = true) }
        await { values.lastOrNull() == true }
    }
}
