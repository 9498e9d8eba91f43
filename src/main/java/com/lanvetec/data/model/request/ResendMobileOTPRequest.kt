/*
 * Serializable request holding phone and cfToken strings, serialized under the property names as
 * JSON keys.
 */
package com.lanvetec.data.model.request

import kotlinx.serialization.Serializable

@Serializable
data class ResendMobileOTPRequest(
  val phone: String,
  val cfToken: String,
)
