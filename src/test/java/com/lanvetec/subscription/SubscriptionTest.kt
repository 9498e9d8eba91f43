/*
 * Walks the subscription purchase flow for a signed-in buyer, against the test backend and the
 * fake store billing client. A summary screen submits and the store launches the product. Only a
 * purchase delivered through the store client is acknowledged, and payloads the backend refuses
 * stay in the local database. Helpers build a loaded summary view model, read the stored payload
 * JSON and build fake purchases.
 */
package com.lanvetec.subscription

import com.lanvetec.app.AppTest
import com.lanvetec.app.await
import com.lanvetec.app.viewModel
import com.lanvetec.auth.mobile.ui.viewmodel.SubscriptionViewModel
import com.lanvetec.auth.mobile.ui.viewmodel.SummaryViewModel
import com.lanvetec.payment.mobile.viewmodel.SubscriptionDetailViewModel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.shadows.ShadowLog
import payment.Submit
import store.StorePurchase
import to.CountryChanged
import to.ServiceTokenChanged
import to.SubmitClicked

class SubscriptionTest : AppTest() {

    @Before
    fun setUp() {
        signIn("buyer@example.com", "Buyer")
    }

    /**
     * It waits for loading to end and a country code to be set, since every test reads or submits
     * that state.
     */
    private fun summary(planId: String = "2") = app.viewModel<SummaryViewModel>("planId" to planId).also { viewModel ->
        await { !viewModel.state.value.isLoading && viewModel.state.value.countryCode.isNotEmpty() }
    }

    /**
     * runBlocking lets the test thread read the dao directly, and only the original JSON of each
     * payload is compared.
     */
    private fun payloads() = runBlocking { app.graph.database.payloadDao().getPayloads() }.map { it.originalJson }

    /**
     * The product id inside the JSON can differ from the store product, which is how the refused
     * purchase below is built.
     */
    private fun purchase(token: String, productId: String = "premium_season") =
        StorePurchase("premium_season", token, """{"productId":"$productId","purchaseToken":"$token"}""")

    @Test
    fun plansLoadFromTheBackend() {
        val viewModel = app.viewModel<SubscriptionViewModel>()
        await { viewModel.state.value.plans.isNotEmpty() }
        assertEquals(listOf("Basic", "Premium"), viewModel.state.value.plans.map { it.planName })
        assertEquals("MYR 9.90", viewModel.state.value.plans.first().fees)
    }

    @Test
    fun thePlanIsChosenByItsNavigationArgument() {
        assertEquals("MYR 29.90", summary("2").state.value.subscriptionDetail.amount)
        val detail = app.viewModel<SubscriptionDetailViewModel>("planId" to "1")
        await { !detail.state.value.isLoading }
        assertEquals("basic_monthly", detail.state.value.plan.googlePlayIapId)
    }

    @Test
    fun thePhoneTakesTheDiallingCodeOfThePickedCountryOrTheDefault() = runBlocking {
        val viewModel = summary()
        viewModel.handleIntent(ServiceTokenChanged("812345678"))
        // The state keeps the plus-prefixed dialling code apart from the digits, and the default
        // here is +60.
        assertEquals("+60812345678", viewModel.state.value.countryCode + viewModel.state.value.serviceToken)
        val thailand = app.graph.countryRepository.observeCountries().first().first { it.name == "Thailand" }
        viewModel.handleIntent(CountryChanged(thailand))
        assertEquals("+66812345678", viewModel.state.value.countryCode + viewModel.state.value.serviceToken)
    }

    @Test
    fun submitLaunchesTheStoreAndOnlyAGivenPurchaseSubscribes() {
        val viewModel = summary()
        assertEquals("premium_season", viewModel.state.value.subscriptionDetail.googlePlayIapId)
        assertEquals("+60", viewModel.state.value.countryCode)

        viewModel.handleIntent(SubmitClicked)
        await { app.graph.storeBillingClient.launchedProducts == listOf("premium_season") }
        // The fixed wait shows that launching alone acknowledges nothing and stores no payload.
        Thread.sleep(200)
        assertTrue(app.graph.storeBillingClient.acknowledgedTokens.isEmpty())
        assertTrue(payloads().isEmpty())

        app.graph.storeBillingClient.deliverPurchase(purchase("purchase-1"))
        // An accepted purchase is acknowledged and leaves no stored payload.
        await { app.graph.storeBillingClient.acknowledgedTokens == listOf("purchase-1") && payloads().isEmpty() }
    }

    @Test
    fun aRefusedPayloadStaysAndALaterPurchaseOfTheProductStillSubscribes() {
        val viewModel = summary()
        viewModel.handleIntent(SubmitClicked)
        await { app.graph.storeBillingClient.launchedProducts.isNotEmpty() }

        // A purchase whose JSON names another product is refused by the backend and logged.
        app.graph.storeBillingClient.deliverPurchase(purchase("refused", productId = "another"))
        await { ShadowLog.getLogsForTag("ErrorReporter").isNotEmpty() }
        app.graph.storeBillingClient.deliverPurchase(purchase("valid"))
        await { app.graph.storeBillingClient.acknowledgedTokens == listOf("valid") && payloads().size == 1 }
        // The one payload left is the refused purchase's JSON.
        assertEquals(listOf(purchase("refused", productId = "another").originalJson), payloads())
    }

    @Test
    fun aScreenOpenedAfterAPurchaseSeesNoOldPurchaseAndCanBuyAgain() {
        summary().handleIntent(SubmitClicked)
        await { app.graph.storeBillingClient.launchedProducts.size == 1 }
        app.graph.storeBillingClient.deliverPurchase(purchase("purchase-1"))
        await { app.graph.storeBillingClient.acknowledgedTokens == listOf("purchase-1") }
        // The summary view model is dropped before the detail screen opens, so the detail screen
        // starts fresh.
        app.viewModelStore.clear()

        val detail = app.viewModel<SubscriptionDetailViewModel>("planId" to "2")
        await { !detail.state.value.isLoading }
        detail.handleIntent(Submit)
        await { app.graph.storeBillingClient.launchedProducts.size == 2 }
        // An empty error shows that the earlier purchase did not carry into this screen.
        assertEquals("", detail.state.value.error)
    }

    @Test
    fun aBackendFailureIsReportedAndLeavesState() {
        val viewModel = summary()
        val before = viewModel.state.value
        // With the backend stopped, submit fails. The failure is logged, the state still equals
        // the snapshot, and the store is never launched.
        backend.stop()
        viewModel.handleIntent(SubmitClicked)
        await { ShadowLog.getLogsForTag("ErrorReporter").isNotEmpty() }
        assertEquals(before, viewModel.state.value)
        assertTrue(app.graph.storeBillingClient.launchedProducts.isEmpty())
    }
}
