// Stand-in for the public countries service that CountryApi reads: JDK HttpServer on localhost, serving a countries file.
package server.countries

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress

/**
 * Answers `GET /v3.1/all` (CountryApi.getCountries) with [countries], a JSON list of countries in the
 * service's shape (name.common, idd.root and idd.suffixes; flags.png is optional). Any other request gets 404.
 */
class CountriesServer private constructor(private val server: HttpServer, private val countries: ByteArray) {

    val url: String
        get() = server.address.address.hostAddress.let { if (':' in it) "[$it]" else it }
            .let { "http://$it:" + server.address.port + "/" }

    fun stop() = server.stop(0)

    private fun handle(exchange: HttpExchange) {
        if (exchange.requestMethod != "GET" || exchange.requestURI.path != "/v3.1/all") {
            exchange.sendResponseHeaders(404, -1)
        } else {
            exchange.responseHeaders.add("Content-Type", "application/json")
            exchange.sendResponseHeaders(200, countries.size.toLong())
            exchange.responseBody.use { it.write(countries) }
        }
        exchange.close()
    }

    companion object {
        fun start(countries: String, port: Int = 0): CountriesServer {
            val http = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)
            return CountriesServer(http, countries.toByteArray()).also { stub ->
                http.createContext("/") { stub.handle(it) }
                http.start()
            }
        }
    }
}
