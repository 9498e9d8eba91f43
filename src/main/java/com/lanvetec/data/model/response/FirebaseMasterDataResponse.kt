/*
 * Holds decoded values only and has no logic; voucherToggle, datadogToggle and baseUrl are
 * required, and every other field is nullable with a default.
 */
package com.lanvetec.data.model.response

/**
 * Defaults apply only when an argument is omitted; an explicit null still gives null, so readers
 * must handle null despite the false, 0L or empty-string defaults.
 */
data class FirebaseMasterDataResponse(
    val voucherToggle: Boolean,
    val datadogToggle: Boolean,
    val baseUrl: String,
    val forceUpdate: Boolean? = false,
    val forceUpdateVersionCode: Long? = 0L,
    val forceUpdateVersionName: String? = "",
    val forceUpdateMessage: String? = "",
    val forceUpdateTitle: String? = "",
    val storeLink: String? = "",
    val maintenanceMode: Boolean? = false,
    val isRestoreAble: Boolean? = false,
    val maintenanceMessage: String? = "",
    val maintenanceTitle: String? = "",
    val updateMsg: String? = "",
    val updateTitle: String? = "",
    val currentVersionCode: Long? = 0L,
    val currentVersionName: String? = ""
)
