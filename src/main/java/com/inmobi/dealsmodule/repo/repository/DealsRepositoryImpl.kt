/*
 * Implements DealsRepository by handing each call unchanged to the injected DealsAPI. Responses
 * and errors come straight from the network layer with no caching or mapping.
 */
package com.inmobi.dealsmodule.repo.repository

import com.inmobi.dealsmodule.entities.deals.DealsCategoryBody
import com.inmobi.dealsmodule.entities.deals.SwishDeals
import com.inmobi.dealsmodule.networkingservice.DealsAPI
import com.inmobi.dealsmodule.repo.datastore.DealsRepository
import com.inmobi.utilmodule.factory.ApiError
import com.inmobi.utilmodule.factory.NetworkResponse

class DealsRepositoryImpl(private val dealsAPI: DealsAPI) : DealsRepository {
    override suspend fun getSwishDeals(
        dealsCategoryBody: DealsCategoryBody, gaID: String
    ): NetworkResponse<SwishDeals, ApiError> {
        // Passing gaID keeps the overload choice, selecting the API call that sends the deviceId
        // query parameter.
        return dealsAPI.getSwishDeals(dealsCategoryBody, gaID)
    }

    override suspend fun getSwishDeals(dealsCategoryBody: DealsCategoryBody): NetworkResponse<SwishDeals, ApiError> {
        // Uses the API variant that sends no deviceId.
        return dealsAPI.getSwishDeals(dealsCategoryBody)
    }
}
