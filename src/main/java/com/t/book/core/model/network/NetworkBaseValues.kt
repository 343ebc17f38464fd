package com.t.book.core.model.network

object NetworkBaseValues {

    const val TESTING_API_URL = "https://crm.test.app.example/api/"
    const val RELEASE_API_URL = "https://crm.app.example/api/"

    /**
     * JVM system property that points the app at another server (the project's replacement
     * backend on this machine), e.g. -Drudolph.apiUrl=http://127.0.0.1:8080/api/
     */
    const val API_URL_PROPERTY = "rudolph.apiUrl"

    /**
     * RELEASE_API_URL unless API_URL_PROPERTY is set. Retrofit requires the trailing slash on a
     * base URL.
     */
    val apiUrl : String get() = System.getProperty(API_URL_PROPERTY) ?: RELEASE_API_URL
}
