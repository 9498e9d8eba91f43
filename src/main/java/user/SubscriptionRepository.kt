/*
 * Exposes cq.SubscriptionRepository in package user under the same name.
 */
package user

typealias SubscriptionRepository = cq.SubscriptionRepository
