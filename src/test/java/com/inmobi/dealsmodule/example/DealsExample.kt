/*
 * Builds one DealsSDK with no stage URL and the device id in the URL. It then makes one call per
 * list id in turn inside runBlocking and prints each NetworkResponse.
 */
package com.inmobi.dealsmodule.example

import com.inmobi.contracts.DealsData
import com.inmobi.dealsmodule.DealsSDK
import com.inmobi.dealsmodule.entities.deals.DealsCategoryBody
import kotlinx.coroutines.runBlocking
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * Plays the host app against -Ddeals.url for each id of -Ddeals.lists (see README).
 */
@RunWith(RobolectricTestRunner::class)
class DealsExample {
    @Test
    fun run() = runBlocking {
        val sdk = DealsSDK.build(RuntimeEnvironment.getApplication(), DealsData(System.getProperty("deals.url"), null, true))
        // deals.lists must be set, and ids are split on commas without trimming.
        for (id in System.getProperty("deals.lists").split(",")) {
            println("$id ${sdk.getSwishDeals(DealsCategoryBody(id), "example-device")}")
        }
    }
}
