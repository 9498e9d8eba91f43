/*
 * Drives the payment view models end to end against the test backend. A signed-in user opens plan
 * 1, edits the phone number and country through intents, checks the details that would be sent,
 * and submits until an order id comes back. A second test checks that the success screen follows
 * each account's subscription status on the backend.
 */
package com.lanvetec.payment

import com.lanvetec.app.AppTest
import com.lanvetec.app.await
import com.lanvetec.app.collected
import com.lanvetec.app.viewModel
import com.lanvetec.payment.mobile.viewmodel.PaymentSuccessViewModel
import com.lanvetec.payment.mobile.viewmodel.SubscriptionDetailViewModel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import payment.CountrySelected
import payment.PhoneNumberChanged
import payment.Submit

class PaymentTest : AppTest() {

    @Test
    fun aCarrierPaymentCreatesTheOrder() = runBlocking {
        signIn("payer@example.com")
        val viewModel = app.viewModel<SubscriptionDetailViewModel>("planId" to "1")
        await { !viewModel.state.value.isLoading && viewModel.state.value.currencyCode.isNotEmpty() }
        // The default payment method is read only after loading ends and a currency is set, which
        // is why the wait above checks both.
        assertEquals("CelcomDigi", viewModel.state.value.selectedPaymentMethod?.paymentMethod?.value)

        viewModel.handleIntent(PhoneNumberChanged("812345678"))
        // The local digits are prefixed with the default country's dialling code and no plus sign:
        // 60 + 812345678 gives 60812345678.
        assertEquals("60812345678", SubscriptionDetailViewModel.buildPaymentDetails(viewModel).phoneNumber)
        val thailand = app.graph.countryRepository.observeCountries().first().first { it.name == "Thailand" }
        // Picking another country swaps only the prefix, so the same digits become 66812345678.
        viewModel.handleIntent(CountrySelected(thailand))
        val details = SubscriptionDetailViewModel.buildPaymentDetails(viewModel)
        assertEquals("66812345678", details.phoneNumber)
        assertEquals("1", details.planId)

        viewModel.handleIntent(Submit)
        await { viewModel.state.value.orderId == "order-1" }
    }

    @Test
    fun successFollowsTheBackendsSubscription() {
        signIn("mia@example.com")
        val active = app.viewModel<PaymentSuccessViewModel>().subscriptionStatus.collected()
        await { active.lastOrNull() == true }

        // Clearing the store drops the first view model, so the next viewModel call builds a new
        // one for the second account.
        app.viewModelStore.clear()
        signIn("nobody@example.com")
        val inactive = app.viewModel<PaymentSuccessViewModel>().subscriptionStatus.collected()
        // The fixed wait lets any late emission arrive before the last value is read, so a false
        // here is the settled status.
        Thread.sleep(300)
        await { inactive.isNotEmpty() }
        assertEquals(false, inactive.last())
    }
}
