package com.inmobi.contracts

/**
 * Settings that the host app hands to DealsSDK.
 */
data class DealsData(
    val prodBaseUrlDeals: String?,
    val stageBaseUrlDeals: String?,
    val useDeviceIdInDealsUrl: Boolean
)
