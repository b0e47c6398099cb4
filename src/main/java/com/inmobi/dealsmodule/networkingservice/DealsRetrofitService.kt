/*
 * Each call builds a new Retrofit instance with Gson bodies and NetworkResponseAdapterFactory, so
 * DealsAPI methods can declare NetworkResponse return types.
 */
package com.inmobi.dealsmodule.networkingservice

import android.content.Context
import android.content.pm.ApplicationInfo
import com.inmobi.utilmodule.factory.NetworkResponseAdapterFactory
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * DealsAPI on the stage URL for a debuggable app, else on the prod URL, read when called.
 */
object DealsRetrofitService {
    fun dealsApi(context: Context): DealsAPI {
        // The infix and binds tighter than !=, so flags of 0x3 mask to 0x2, which is nonzero and
        // picks stage.
        val debuggable = context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0
        return Retrofit.Builder()
            .baseUrl(if (debuggable) DealsAPI.BASE_URL_STAGE_URL else DealsAPI.BASE_URL_PROD_URL)
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(NetworkResponseAdapterFactory())
            .build()
            .create(DealsAPI::class.java)
    }
}
