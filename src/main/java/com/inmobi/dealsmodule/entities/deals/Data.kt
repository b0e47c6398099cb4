/*
 * Holds a response's deal list, item count and availability; all fields nullable.
 */
package com.inmobi.dealsmodule.entities.deals

data class Data(
    val isAvailable: Boolean?,
    val items: List<DealItem>?,
    val numberOfItems: Int?
)
