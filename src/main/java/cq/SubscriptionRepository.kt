package cq

import network.ApiRepository

/**
 * The user's subscriptions and the plans to subscribe to.
 */
class SubscriptionRepository(
    private val api: ApiRepository,
)
