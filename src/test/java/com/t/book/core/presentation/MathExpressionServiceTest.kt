/*
 * Checks MathExpressionService on 500 fresh instances. The expression must read "a + b" with both
 * terms in 1..50, and result must be their sum. values must hold three distinct answers, exactly
 * one of which equals that sum.
 */
package com.t.book.core.presentation

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

// kotlin.random reads android.os.Build on this class path, so the test runs in Robolectric too.
@RunWith(RobolectricTestRunner::class)
class MathExpressionServiceTest {

    @Test
    fun onlyTheSumOfTheExpressionIsAmongTheAnswersAndItIsThere() {
        repeat(500) {
            val service = MathExpressionService()
            // The split and toInt throw if the expression is not in the "a + b" form, which fails
            // the test.
            val (first, second) = service.expression.split(" + ").map { it.toInt() }

            assertTrue(first in 1..50 && second in 1..50)
            assertEquals(first + second, service.result)
            assertEquals(3, service.values.size)
            assertEquals(3, service.values.toSet().size)
            assertEquals(1, service.values.count { it == first + second })
        }
    }
}
