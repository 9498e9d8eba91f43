/*
 * Holds payment screen state, starting from a default PaymentUiState.
 */
package com.lanvetec.payment.mobile.viewmodel

import base.BaseViewModel

import payment.PaymentUiState

class PaymentViewModel : BaseViewModel<PaymentUiState>(PaymentUiState())
