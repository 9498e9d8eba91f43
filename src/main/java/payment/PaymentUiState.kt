/*
 * The payment screen's state: only a loading flag, off by default.
 */
package payment

data class PaymentUiState(
    val isLoading: Boolean = false,
)
