// Stand-in for com.revenuecat.purchases:purchases (LogLevel), which the Maven registry does not
// serve.
package com.revenuecat.purchases

enum class LogLevel {
    VERBOSE, DEBUG, INFO, WARN, ERROR
}
