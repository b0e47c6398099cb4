package com.inmobi.dealsmodule.entities.deals

/**
 * response for Deals
 */
data class SwishDeals(
    val code: Int?,
    val data: Data?,
    val message: String?
)
