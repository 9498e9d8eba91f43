/*
 * Makes gr.BillingClientWrapper available in this package under this name.
 */
package billing

typealias BillingClientWrapper = gr.BillingClientWrapper
