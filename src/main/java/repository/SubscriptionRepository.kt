/*
 * Makes SubscriptionRepository in this package another name for cq.SubscriptionRepository.
 */
package repository

typealias SubscriptionRepository = cq.SubscriptionRepository
