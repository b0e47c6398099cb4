/*
 * Describes one deal as returned by the service. Every field is nullable, so display and sorting
 * code must handle absent values, including sortOrder.
 */
package com.inmobi.dealsmodule.entities.deals

data class DealItem(
    val advertiserLogoLargeUrl: String?,
    val advertiserLogoSmallUrl: String?,
    val description: String?,
    val discountPrice: String?,
    val itemImage: String?,
    val linkUrl: String?,
    val listId: String?,
    val offerText1: String?,
    val offerText2: String?,
    val offerText3: String?,
    val originalPrice: String?,
    val sortOrder: Int?,
    val theme: String?,
)
