/*
 * Gives the app one entry point for fetching deals. Building an instance copies any non-blank
 * production and stage base URLs from DealsData into DealsAPI's shared fields. The repository is
 * not created until getSwishDeals first runs. That call then uses DealsData to decide whether the
 * device ID is sent.
 */
package com.inmobi.dealsmodule

import android.app.Application
import androidx.annotation.Keep
import com.inmobi.contracts.DealsData
import com.inmobi.dealsmodule.entities.deals.DealsCategoryBody
import com.inmobi.dealsmodule.entities.deals.SwishDeals
import com.inmobi.dealsmodule.networkingservice.DealsAPI
import com.inmobi.dealsmodule.networkingservice.DealsRetrofitService
import com.inmobi.dealsmodule.repo.datastore.DealsRepository
import com.inmobi.dealsmodule.repo.repository.DealsRepositoryImpl
import com.inmobi.utilmodule.factory.ApiError
import com.inmobi.utilmodule.factory.NetworkResponse

@Keep
class DealsSDK private constructor(application: Application, private val dealsData: DealsData) {

    /**
     * Lazy creation means the Retrofit API is built on the first request, after init has already
     * updated DealsAPI's URLs.
     */
    private val dealsRepository: DealsRepository by lazy {
        DealsRepositoryImpl(DealsRetrofitService.dealsApi(application.applicationContext))
    }

    /**
     * Null or blank URLs leave the existing DealsAPI values untouched. Because these fields are
     * shared, a later instance overwrites an earlier one's URLs.
     */
    init {
        dealsData.prodBaseUrlDeals?.let {
            if (!it.isBlank())
                DealsAPI.BASE_URL_PROD_URL = it
        }
        dealsData.stageBaseUrlDeals?.let {
            if (!it.isBlank())
                DealsAPI.BASE_URL_STAGE_URL = it
        }
    }

    /**
     * constructor with builder
     */
    private constructor(builder: Builder) : this(builder.application, builder.dealsData)

    class Builder(
        val application: Application,
        val dealsData: DealsData
    ) {

        fun build() = DealsSDK(application, dealsData)
    }

    companion object {

        /**
         * initialize SDK
         */
        fun build(application: Application, dealsData: DealsData) =
            DealsSDK.Builder(application, dealsData).build()
    }


    suspend fun getSwishDeals(
        body: DealsCategoryBody,
        gaID: String
    ): NetworkResponse<SwishDeals, ApiError> {

        // When this flag is false, gaID is ignored.
        return if (dealsData.useDeviceIdInDealsUrl) {
            dealsRepository.getSwishDeals(body, gaID)
        } else {
            dealsRepository.getSwishDeals(body)
        }
    }

}
