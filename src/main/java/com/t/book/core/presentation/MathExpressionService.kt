package com.t.book.core.presentation

import java.util.Collections
import kotlin.random.Random

class MathExpressionService {

    var result: Int
    var expression: String
    var values: List<Int>

    init {
        val firstValue = Random.nextInt(1, 51) // 51 is exclusive, range is [1, 50]
        val secondValue = Random.nextInt(1, 51) // 51 is exclusive, range is [1, 50]
        // Traps range 1 to 50 while result ranges 2 to 100, so 30 + 25 = 55 can never collide.
        var trap = Random.nextInt(1, 51) // 2 random numbers (from 1 to 50) for traps
        var trap2 = Random.nextInt(1, 51) // 2 random numbers (from 1 to 50) for traps
        result = firstValue + secondValue
        expression = "$firstValue + $secondValue"
        while (trap == result) {
            trap = Random.nextInt(1, 51) // avoid numbers, that are equal to correct value
        }
        // Together with the loop above, this keeps all three values distinct.
        while (trap2 == result || trap == trap2) {
            trap2 = Random.nextInt(1, 51) // avoid numbers, that are equal to correct value or first trap
        }
        values = mutableListOf(result, trap, trap2) //the first value is always correct
        // After shuffling, find the answer by comparing with result, not by position.
        Collections.shuffle(values)
    }
}
