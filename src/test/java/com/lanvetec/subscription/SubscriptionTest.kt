package com.lanvetec.subscription

import com.lanvetec.app.AppTest
import com.lanvetec.app.await
import com.lanvetec.app.viewModel
import com.lanvetec.auth.mobile.ui.viewmodel.SubscriptionViewModel
import com.lanvetec.auth.mobile.ui.viewmodel.SummaryViewModel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.shadows.ShadowLog
import store.StorePurchase
import to.SubmitClicked

class SubscriptionTest : AppTest() {

    @Before
    fun setUp() {
        signIn("buyer@example.com", "Buyer")
        app.graph.subscriptionRepository.selectedPlanId = 2
    }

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
