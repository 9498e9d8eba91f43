/*
 * Makes cq.SubscriptionRepository usable here as SubscriptionSource; same type.
 */
package datasource

typealias SubscriptionSource = cq.SubscriptionRepository
