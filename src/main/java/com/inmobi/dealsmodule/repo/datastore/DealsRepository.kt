/*
 * Defines the contract for fetching SwishDeals for a deal category, either with or without a
 * device identifier, typed as deals or ApiError.
 */
package com.inmobi.dealsmodule.repo.datastore

import com.inmobi.dealsmodule.entities.deals.DealsCategoryBody
import com.inmobi.dealsmodule.entities.deals.SwishDeals
import com.inmobi.utilmodule.factory.ApiError
import com.inmobi.utilmodule.factory.NetworkResponse

/**
 * This interface defines the contract for reading [SwishDeals]
 */
interface DealsRepository {
    /**
     * gaID is the device identifier; both overloads are suspend functions, so they must be called
     * from a coroutine.
     */
    suspend fun getSwishDeals(
        dealsCategoryBody: DealsCategoryBody, gaID: String
    ): NetworkResponse<SwishDeals, ApiError>

    suspend fun getSwishDeals(dealsCategoryBody: DealsCategoryBody): NetworkResponse<SwishDeals, ApiError>
}
