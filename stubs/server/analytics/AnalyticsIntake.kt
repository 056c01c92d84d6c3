// Stand-in for the app's analytics intake: JDK HttpServer on localhost, received events kept in memory.
package server.analytics

import com.google.gson.Gson
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

/**
 * Takes the events AnalyticsRemoteRepositoryImpl posts (`POST /events/<project>/<name>`, the
 * parameters as one JSON object), answers 200 and keeps them in arrival order to be read back.
 * Any other request gets 404.
 */
class AnalyticsIntake private constructor(private val server: HttpServer) {

    class Event(val project: Int, val name: String, val params: Map<String, Any?>)

    private val received = LinkedBlockingQueue<Event>()

    /** The events received so far, oldest first. */
    val events: List<Event>
        get() = received.toList()

    val url: String
        get() = server.address.address.hostAddress.let { if (':' in it) "[$it]" else it }
            .let { "http://$it:" + server.address.port + "/" }

    /** Waits up to [seconds] for the next event not yet taken; null when none came. */
    fun next(seconds: Long): Event? = received.poll(seconds, TimeUnit.SECONDS)

    fun stop() = server.stop(0)

    @Suppress("UNCHECKED_CAST")
    private fun handle(exchange: HttpExchange) {
        val parts = exchange.requestURI.path.trim('/').split('/')
        val project = parts.getOrNull(1)?.toIntOrNull()
        if (exchange.requestMethod != "POST" || parts.size != 3 || parts[0] != "events" || project == null) {
            exchange.sendResponseHeaders(404, -1)
            exchange.close()
            return
        }
        val params = Gson().fromJson(exchange.requestBody.reader().readText(), Map::class.java) as Map<String, Any?>?
        received.add(Event(project, parts[2], params.orEmpty()))
        exchange.sendResponseHeaders(200, -1)
        exchange.close()
    }

    companion object {
        fun start(port: Int = 0): AnalyticsIntake {
            val http = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)
            return AnalyticsIntake(http).also { intake ->
                http.createContext("/") { intake.handle(it) }
                http.start()
            }
        }
    }
}
