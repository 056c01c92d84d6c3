// Stand-in for the payment processor (a billing service): JDK HttpServer on localhost, orders in memory, never paid.
package server.payment

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.UUID

/**
 * Answers order create and check in the shape the payment engine reads with its default response keys
 * (HttpStepResponseKeys): `code` 1 is success, `msg`, the payment link under `payurl`, `trade_no`, and
 * `status` 1 for a paid order. The order reference comes as `out_trade_no` (PaymentParams2), in the query,
 * a form or a JSON body. Every order stays unpaid (`status` 0, message NOTPAY) unless [isPaid], which
 * only a test passes, says otherwise.
 */
class PaymentServer private constructor(private val server: HttpServer, private val isPaid: (String) -> Boolean) {

    private val gson = Gson()
    private val orders = mutableMapOf<String, String>()

    val url: String
        get() = server.address.address.hostAddress.let { if (':' in it) "[$it]" else it }
            .let { "http://$it:" + server.address.port + "/" }

    fun stop() = server.stop(0)

    private fun handle(exchange: HttpExchange) {
        val path = exchange.requestURI.path.trimStart('/')
        val params = params(exchange.requestURI.rawQuery) + params(exchange.requestBody.reader().readText())
        val orderRef = params["out_trade_no"]
        val answer: Map<String, Any?> = synchronized(this) {
            when {
                path == "create" && !orderRef.isNullOrBlank() -> {
                    val tradeNo = orders.getOrPut(orderRef) { UUID.randomUUID().toString().replace("-", "") }
                    mapOf("code" to 1, "msg" to "success", "trade_no" to tradeNo, "payurl" to url + "pay/" + tradeNo)
                }
                path == "check" && orderRef != null && orderRef in orders -> {
                    val paid = isPaid(orderRef)
                    mapOf("code" to 1, "msg" to if (paid) "success" else "NOTPAY", "trade_no" to orders[orderRef],
                        "out_trade_no" to orderRef, "status" to if (paid) 1 else 0)
                }
                path.startsWith("pay/") && path.removePrefix("pay/") in orders.values ->
                    mapOf("code" to 1, "msg" to "Open the payment app to pay this order")
                else -> mapOf("code" to -1, "msg" to "Unknown order or request")
            }
        }
        val bytes = gson.toJson(answer).toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json")
        exchange.sendResponseHeaders(if (answer["code"] == 1) 200 else 404, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }

    /** Query or form pairs (`a=1&b=2`), or the members of a JSON object. */
    private fun params(text: String?): Map<String, String> {
        if (text.isNullOrBlank()) return emptyMap()
        if (text.trimStart().startsWith("{")) {
            return gson.fromJson(text, JsonObject::class.java).entrySet()
                .associate { (key, value) -> key to if (value.isJsonPrimitive) value.asString else value.toString() }
        }
        return text.split('&').filter { '=' in it }.associate {
            URLDecoder.decode(it.substringBefore('='), "UTF-8") to URLDecoder.decode(it.substringAfter('='), "UTF-8")
        }
    }

    companion object {
        /** Starts on the loopback address; [isPaid] is for tests only, the app's run keeps every order unpaid. */
        fun start(port: Int = 0, isPaid: (String) -> Boolean = { false }): PaymentServer {
            val http = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)
            val server = PaymentServer(http, isPaid)
            http.createContext("/") { server.handle(it) }
            http.start()
            return server
        }
    }
}
