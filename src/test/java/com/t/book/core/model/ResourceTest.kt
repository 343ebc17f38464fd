/*
 * Checks Resource.peek's priority: progress wins over error, error over data, and in each case
 * shown only one callback fires.
 */
package com.t.book.core.model

import org.junit.Assert.assertEquals
import org.junit.Test

class ResourceTest {

    /**
     * Records peek's callbacks in call order, so an extra or missing call fails the equality
     * checks.
     */
    private fun peeked(resource: Resource<String>): List<String> {
        val calls = mutableListOf<String>()
        resource.peek(
            onProgress = { calls += "progress" },
            onError = { calls += "error" },
            onData = { calls += "data:$it" },
        )
        return calls
    }

    @Test
    fun peekGivesProgressOverErrorOverData() {
        assertEquals(listOf("data:x"), peeked(Resource(data = "x")))
        assertEquals(listOf("error"), peeked(Resource(data = "x", error = Error())))
        assertEquals(listOf("progress"), peeked(Resource(data = "x", progress = Progress())))
        assertEquals(listOf("progress"), peeked(Resource.progress()))
    }
}
