// Plain stand-in for the hospital server: an empty last value is refused.
package com.hospital.common.http

import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress

object HospitalServer {

    fun start() = HttpServer.create(InetSocketAddress("localhost", 8080), 0).apply {
        createContext("/") {
            it.sendResponseHeaders(if (it.requestURI.query.endsWith("=")) 400 else 200, -1)
        }
        start()
    }
}
