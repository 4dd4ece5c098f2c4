/*
 * Supplies the server base addresses for requests. The API base is resolved again on each read.
 */
package com.telnorel.commonlibrary.config

open class ApiUrl {
    companion object {
        //生产环境的域名
        private const val FORMAL_SERVER_H5 = ""
        //预生产环境的域名
        private const val TEST_SERVER_H5 = "https://h5-test.server.example"

        //生产环境地址
        private const val FORMAL_SERVER = "https://app.server.example/"
        //预生产环境地址
        private const val TEST_SERVER = "https://app-test.server.example/"

        /**
         * A getter rather than a stored value, so the JVM system property app.baseUrl, if set at
         * runtime, replaces the production address on the next read.
         */
        val BASE_URL: String get() = System.getProperty("app.baseUrl", FORMAL_SERVER)

        val BASE_URL_H5 = FORMAL_SERVER_H5

    }
}
