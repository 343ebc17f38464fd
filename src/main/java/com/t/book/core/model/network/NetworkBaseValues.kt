package com.t.book.core.model.network

object NetworkBaseValues {

    const val TESTING_API_URL = "https://crm.test.app.example/api/"
    const val RELEASE_API_URL = "https://crm.app.example/api/"

    /**
     * Always resolves to RELEASE_API_URL. Retrofit requires the trailing slash on a base URL.
     */
    val apiUrl : String get() = RELEASE_API_URL
}
