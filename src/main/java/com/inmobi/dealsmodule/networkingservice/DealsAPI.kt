/*
 * Declares the Retrofit service for the deals backend. It has two suspend POST calls that send a
 * DealsCategoryBody as JSON to the same item-list endpoint and return a NetworkResponse holding
 * either SwishDeals or ApiError. The companion holds the stage and production base URLs and the
 * relative endpoint paths.
 */
package com.inmobi.dealsmodule.networkingservice

import com.inmobi.dealsmodule.entities.deals.DealsCategoryBody
import com.inmobi.dealsmodule.entities.deals.SwishDeals
import com.inmobi.utilmodule.factory.ApiError
import com.inmobi.utilmodule.factory.NetworkResponse
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query

interface DealsAPI {
    companion object {
        var BASE_URL_STAGE_URL: String = "https://sta-coupon.deals.example/"
        var BASE_URL_PROD_URL: String = "https://pro-itc-coupon.deals.example/"
        const val ENDPOINT_DEALS = "commerce/catalogue/feed"
        /**
         * Must be const because Retrofit annotation arguments have to be compile-time constants;
         * the path is resolved against whichever base URL Retrofit is built with.
         */
        const val ENDPOINT_SWISH_DEALS = "home/getItemsByListId"
    }

    /**
     * Adds gaID to the URL as the deviceId query parameter, e.g. ending in
     * getItemsByListId?deviceId=abc.
     */
    @Headers("accept: application/json", "Content-Type: application/json")
    @POST(ENDPOINT_SWISH_DEALS)
    suspend fun getSwishDeals(
        @Body body: DealsCategoryBody,
        @Query("deviceId") gaID: String
    ): NetworkResponse<SwishDeals, ApiError>

    /**
     * Posts the same body to the same endpoint, but without the deviceId query parameter.
     */
    @Headers("accept: application/json", "Content-Type: application/json")
    @POST(ENDPOINT_SWISH_DEALS)
    suspend fun getSwishDeals(
        @Body body: DealsCategoryBody
    ): NetworkResponse<SwishDeals, ApiError>
}
