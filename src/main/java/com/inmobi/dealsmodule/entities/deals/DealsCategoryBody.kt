package com.inmobi.dealsmodule.entities.deals

/**
 * request body for Deals
 */
data class DealsCategoryBody(val listId: String)
