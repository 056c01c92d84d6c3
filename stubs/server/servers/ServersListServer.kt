// Stand-in for the app's servers-list server: JDK HttpServer on localhost, encrypting its list with the app's servers key.
package server.servers

import com.free.vpn.proxy.hotspot.SecurityProvider
import com.free.vpn.proxy.hotspot.data.model.vpn.Server
import com.free.vpn.proxy.hotspot.data.model.vpn.ServersResponse
import com.google.gson.Gson
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress

/**
 * Answers `GET /rest/servers` (what ServersRepository asks each app server URL) with the list it was
 * started with, as JSON encrypted by [cypher] (the app's servers SecurityProvider, which
 * ServersCryptInterceptor decrypts with). Any other request gets 404.
 */
class ServersListServer private constructor(
    private val server: HttpServer,
    private val cypher: SecurityProvider,
    private val response: ServersResponse,
) {
    val url: String
        get() = server.address.address.hostAddress.let { if (':' in it) "[$it]" else it }
            .let { "http://$it:" + server.address.port + "/" }

    fun stop() = server.stop(0)

    private fun handle(exchange: HttpExchange) {
        val body = cypher.encrypt(Gson().toJson(response))?.toByteArray()
        if (exchange.requestMethod != "GET" || exchange.requestURI.path != "/rest/servers" || body == null) {
            exchange.sendResponseHeaders(404, -1)
        } else {
            exchange.responseHeaders.add("Content-Type", "text/plain")
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        exchange.close()
    }

    companion object {
        /** Serves [servers], each with [ovpnConfig] as the config part they all share. */
        fun start(cypher: SecurityProvider, servers: List<Server>, ovpnConfig: String = "", port: Int = 0): ServersListServer {
            val http = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)
            return ServersListServer(http, cypher, ServersResponse(servers, ovpnConfig)).also { stub ->
                http.createContext("/") { stub.handle(it) }
                http.start()
            }
        }
    }
}
