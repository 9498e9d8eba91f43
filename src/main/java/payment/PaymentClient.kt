/*
 * Makes PaymentClient in this package another name for gr.BillingClientWrapper.
 */
package payment

typealias PaymentClient = gr.BillingClientWrapper
