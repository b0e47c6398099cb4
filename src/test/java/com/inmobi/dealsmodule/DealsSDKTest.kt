/*
 * Runs DealsSDK against a MockWebServer under Robolectric and checks both the request it sends and
 * the NetworkResponse it returns. Each deals() call queues one canned reply and makes one request,
 * so takeRequest reads the requests in call order.
 */
package com.inmobi.dealsmodule

import android.content.pm.ApplicationInfo
import com.inmobi.contracts.DealsData
import com.inmobi.dealsmodule.entities.deals.DealsCategoryBody
import com.inmobi.utilmodule.factory.ApiError
import com.inmobi.utilmodule.factory.NetworkResponse
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class DealsSDKTest {
    /**
     * As a JUnit rule, the server starts before each test and shuts down after it.
     */
    @get:Rule
    val server = MockWebServer()
    private val url get() = server.url("/").toString()

    /**
     * By default both URLs point at the mock server, so the prod or stage choice does not change
     * where requests land.
     */
    private fun deals(data: DealsData = DealsData(url, url, false), code: Int = 200, body: String = "{}") = runBlocking {
        server.enqueue(MockResponse().setResponseCode(code).setBody(body))
        DealsSDK.build(RuntimeEnvironment.getApplication(), data).getSwishDeals(DealsCategoryBody("L1"), "ga1")
    }

    private fun path() = server.takeRequest().path

    @Test
    fun deals() {
        val result = deals(body = """{"data":{"items":[{"description":"Tea","sortOrder":1},{"description":"Rice"}]}}""")
        val request = server.takeRequest()
        assertEquals("POST /home/getItemsByListId {\"listId\":\"L1\"}", "${request.method} ${request.path} ${request.body.readUtf8()}")
        val items = (result as NetworkResponse.Success).body.data!!.items!!
        assertEquals(listOf("Tea" to 1, "Rice" to null), items.map { it.description to it.sortOrder })
        // With useDeviceIdInDealsUrl set to true, the device id is expected in the query string.
        deals(DealsData(url, url, true))
        assertEquals("/home/getItemsByListId?deviceId=ga1", path())
    }

    @Test
    fun failures() {
        assertEquals(NetworkResponse.ServerError(ApiError(404, "no"), 404), deals(code = 404, body = """{"code":404,"message":"no"}"""))
        // The settings are built while the server still runs. After shutdown the call is expected
        // to end in NetworkError, the variant produced for an IOException.
        val data = DealsData(url, url, false)
        server.shutdown()
        assertEquals(NetworkResponse.NetworkError::class, deals(data)::class)
    }

    @Test
    fun settings() {
        RuntimeEnvironment.getApplication().applicationInfo.flags = ApplicationInfo.FLAG_DEBUGGABLE
        deals(DealsData(url + "prod/", url + "stage/", false))
        // Both calls, including this one with blank URLs, are expected to reach the stage path.
        deals(DealsData(" ", "", false))
        repeat(2) { assertEquals("/stage/home/getItemsByListId", path()) }
    }
}
