/*
 * Splits a user's subscriptions into past and current plan lists.
 */
package com.lanvetec.domain.model

data class UserSubscriptionListModel(
    val pastPlanList: List<UserSubscriptionModel>,
    val currentPlanList: List<UserSubscriptionModel>,
)
