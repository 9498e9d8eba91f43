package gr

/** The app's wrapper of the store's billing client. */
class BillingClientWrapper
