package com.lanvetec.subscription

import backend.BackendServer
import com.lanvetec.app.MainActivity
import com.lanvetec.app.await
import com.lanvetec.app.launchApp
import com.lanvetec.app.startBackend
import com.lanvetec.app.viewModel
import com.lanvetec.auth.mobile.ui.viewmodel.SubscriptionViewModel
import com.lanvetec.auth.mobile.ui.viewmodel.SummaryViewModel
import com.lanvetec.domain.model.SNSType
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLog
import store.StorePurchase
import to.SubmitClicked

@RunWith(RobolectricTestRunner::class)
class SubscriptionTest {
    private lateinit var backend: BackendServer
    private lateinit var app: MainActivity

    @Before
    fun start() {
        backend = startBackend(RuntimeEnvironment.getApplication())
        app = launchApp()
        runBlocking { app.graph.authRepository.login("g-token", SNSType.Google, "buyer@example.com", "Buyer").first() }
        app.graph.subscriptionRepository.selectedPlanId = 2
    }

    @After
    fun stop() = backend.stop()

    private fun summary() = app.viewModel<SummaryViewModel>().also { viewModel ->
        await { !viewModel.state.value.isLoading && viewModel.state.value.countryCode.isNotEmpty() }
    }

    @Test
    fun plansLoadFromTheBackend() {
        val viewModel = app.viewModel<SubscriptionViewModel>()
        await { viewModel.state.value.plans.isNotEmpty() }
        assertEquals(listOf("Basic", "Premium"), viewModel.state.value.plans.map { it.planName })
        assertEquals("MYR 9.90", viewModel.state.value.plans.first().fees)
    }

    @Test
    fun submitLaunchesTheStoreAndOnlyAGivenPurchaseSubscribes() = runBlocking {
        val viewModel = summary()
        assertEquals("premium_season", viewModel.state.value.subscriptionDetail.googlePlayIapId)
        assertEquals("+60", viewModel.state.value.countryCode)

        viewModel.handleIntent(SubmitClicked)
        await { app.graph.storeBillingClient.launchedProducts == listOf("premium_season") }
        Thread.sleep(200)
        assertTrue(app.graph.storeBillingClient.acknowledgedTokens.isEmpty())
        assertTrue(app.graph.database.thirdDao().getPayloads().isEmpty())

        app.graph.storeBillingClient.deliverPurchase(
            StorePurchase("premium_season", "purchase-1", """{"productId":"premium_season","purchaseToken":"purchase-1"}""")
        )
        await { app.graph.storeBillingClient.acknowledgedTokens == listOf("purchase-1") }
        assertTrue(app.graph.database.thirdDao().getPayloads().isEmpty())
    }

    @Test
    fun aBackendFailureIsReportedAndLeavesState() {
        val viewModel = summary()
        val before = viewModel.state.value
        backend.stop()
        viewModel.handleIntent(SubmitClicked)
        await { ShadowLog.getLogsForTag("ErrorReporter").isNotEmpty() }
        assertEquals(before, viewModel.state.value)
        assertTrue(app.graph.storeBillingClient.launchedProducts.isEmpty())
    }
}
