package com.lanvetec.payment

import com.lanvetec.app.AppTest
import com.lanvetec.app.await
import com.lanvetec.app.collected
import com.lanvetec.app.viewModel
import com.lanvetec.domain.model.CountryCode
import com.lanvetec.payment.mobile.viewmodel.PaymentSuccessViewModel
import com.lanvetec.payment.mobile.viewmodel.SubscriptionDetailViewModel
import kotlinx.coroutines.flow.update
import org.junit.Assert.assertEquals
import org.junit.Test
import payment.CountrySelected
import payment.PhoneNumberChanged
import payment.Submit

class PaymentTest : AppTest() {

    @Test
    fun aCarrierPaymentCreatesTheOrder() {
        signIn("payer@example.com")
        app.graph.subscriptionRepository.selectedPlanId = 2
        val viewModel = app.viewModel<SubscriptionDetailViewModel>()
        await { !viewModel.state.value.isLoading }
        assertEquals("In-app Purchase", viewModel.state.value.selectedPaymentMethod?.paymentMethod?.value)

        viewModel.handleIntent(CountrySelected(CountryCode(2, "+66", "+66", "Thailand", "TH")))
        viewModel.handleIntent(PhoneNumberChanged("812345678"))
        val details = SubscriptionDetailViewModel.buildPaymentDetails(viewModel)
        assertEquals("66812345678", details.phoneNumber)
        assertEquals("2", details.planId)
        assertEquals("svc-2", details.serviceToken)

        viewModel.mutableState.update { it.copy(selectedPaymentMethod = it.plan.lstPaymentMethodUiModel[1]) }
        viewModel.handleIntent(Submit)
        await { viewModel.state.value.orderId == "order-1" }
    }

    @Test
    fun successFollowsTheBackendsSubscription() {
        signIn("mia@example.com")
        val active = app.viewModel<PaymentSuccessViewModel>().subscriptionStatus.collected()
        await { active.lastOrNull() == true }

        app.viewModelStore.clear()
        signIn("nobody@example.com")
        val inactive = app.viewModel<PaymentSuccessViewModel>().subscriptionStatus.collected()
        Thread.sleep(300)
        await { inactive.isNotEmpty() }
        assertEquals(false, inactive.last())
    }
}
