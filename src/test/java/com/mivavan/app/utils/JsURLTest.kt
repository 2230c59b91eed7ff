/*
 * Checks that JsURL keeps the port in origin, decodes %3D inside a query value, and maps a bare
 * flag to an empty string.
 */
package com.mivavan.app.utils

import org.junit.Assert.assertEquals
import org.junit.Test

class JsURLTest {
    @Test
    fun queryParametersKeepEqualsInValuesAndAcceptBareFlags() {
        val url = JsURL("https://example.org:8080/s?q=a%3Db=c&debug")
        assertEquals("https://example.org:8080", url.origin)
        assertEquals(mapOf("q" to "a=b=c", "debug" to ""), url.searchParams)
    }
}
