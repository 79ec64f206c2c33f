/*
 * Each call fetches baseUrl plus its path on a new thread, and posts success to the main looper
 * only if reading the response succeeds; a failure calls nothing.
 */
package com.hospital.common.http

import android.os.Handler
import android.os.Looper
import java.net.URL

object Api {

    var baseUrl = "http://localhost:8080/"

    fun registerYWXCA(idCard: String, success: () -> Unit) =
        get("registerYWXCA?idCard=$idCard", success)

    fun registerCA(idCard: String, phone: String, success: () -> Unit) =
        get("registerCA?idCard=$idCard&phone=$phone", success)

    fun activateCA(code: String, success: () -> Unit) = get("activateCA?code=$code", success)

    private fun get(path: String, success: () -> Unit) = Thread {
        // An error status such as 400 makes readText throw, so success is skipped.
        runCatching { URL(baseUrl + path).readText() }
            .onSuccess { Handler(Looper.getMainLooper()).post(success) }
    }.start()
}
