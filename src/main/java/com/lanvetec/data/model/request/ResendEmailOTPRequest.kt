/*
 * Serializable request holding email, cfToken and sns strings; with no @SerialName, JSON keys
 * match the property names.
 */
package com.lanvetec.data.model.request

import kotlinx.serialization.Serializable

@Serializable
data class ResendEmailOTPRequest(
  val email: String,
  val cfToken: String,
  val sns: String
)
