/*
 * Immutable titled text block; SubscriptionDetail keeps a list of these.
 */
package com.lanvetec.domain.model.subscription

data class PostTerm(
    val title: String,
    val content: String
)
