// Stand-in for the app's config server: JDK HttpServer on localhost, serving the config documents it is started with.
package server.config

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder

/**
 * Answers `GET /rest/applicationConfigs/config?applicationId=<name>[&platform=<platform>]` (what
 * ConfigSyncer asks each config domain; the payment library's ConfigClient names its config in the
 * `appName` header instead) with the JSON document held under "<name>/<platform>", else under "<name>". Any other request, or an unknown document, gets 404.
 */
class AppConfigServer private constructor(
    private val server: HttpServer,
    private val documents: Map<String, String>,
) {
    val url: String
        get() = server.address.address.hostAddress.let { if (':' in it) "[$it]" else it }
            .let { "http://$it:" + server.address.port + "/" }

    fun stop() = server.stop(0)

    private fun handle(exchange: HttpExchange) {
        val query = exchange.requestURI.rawQuery.orEmpty().split('&').filter { '=' in it }
            .associate { it.substringBefore('=') to URLDecoder.decode(it.substringAfter('='), "UTF-8") }
        val name = query["applicationId"] ?: exchange.requestHeaders.getFirst("appName")
        val body = documents["$name/${query["platform"]}"] ?: documents[name.orEmpty()]
        if (exchange.requestMethod != "GET" || exchange.requestURI.path != "/rest/applicationConfigs/config" || body == null) {
            exchange.sendResponseHeaders(404, -1)
        } else {
            val bytes = body.toByteArray()
            exchange.responseHeaders.add("Content-Type", "application/json")
            exchange.sendResponseHeaders(200, bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
        exchange.close()
    }

    companion object {
        fun start(documents: Map<String, String>, port: Int = 0): AppConfigServer {
            val http = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)
            return AppConfigServer(http, documents).also { stub ->
                http.createContext("/") { stub.handle(it) }
                http.start()
            }
        }
    }
}
