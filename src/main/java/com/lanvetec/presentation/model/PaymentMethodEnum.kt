/*
 * Lists payment methods, each paired with a fixed string value.
 */
package com.lanvetec.presentation.model

enum class PaymentMethodEnum(val value: String) {
    InAppPurchase("In-app Purchase"),
    CelcomDigi("CelcomDigi"),
    TwoCTwoP("2c2p"),
    UnknownType("unknown")
}
