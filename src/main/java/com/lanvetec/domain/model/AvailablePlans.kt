/*
 * Groups the available plans with a voucher URL and a 2c2p payment callback URL.
 */
package com.lanvetec.domain.model

data class AvailablePlans(
    val plans: List<Plan>,
    val applyVoucherUrl: String,
    val callbackUrlFor2c2pPayment: String,
) {
    companion object {
        /**
         * EMPTY is one shared instance with no plans and both URLs blank.
         */
        val EMPTY = AvailablePlans(
            plans = emptyList(),
            applyVoucherUrl = "",
            callbackUrlFor2c2pPayment = "",
        )
    }
}
