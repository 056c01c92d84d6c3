// Stand-in for the app's account server (a sign-in service): JDK HttpServer on localhost, accounts in memory.
package server.account

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.security.SecureRandom
import java.util.UUID

/**
 * Answers the account API (AccountApiEndpointType paths, JSON bodies): the Account on success, or
 * an HTTP error status with {"code": <AccountApiError code>, "message": ..}. Registering a subscription
 * answers unpaid unless [isPaid] (only a test passes it) says the order is paid; then the account
 * holds the order's plan as its running VIP subscription (a plan whose id begins with "vip", or the
 * upgrade "updateVip"), else as its general one, which it may upgrade to VIP (canUpdateToVip); a paid
 * "balance" order tops up the account's balance (0 to begin with) and is kept as its transaction.
 */
class AccountServer private constructor(private val server: HttpServer, private val isPaid: (String) -> Boolean) {

    private class User(var email: String?, var phone: String?, var password: String, val promoCode: String?) {
        /** Renewal from the account balance; null until the user switched it. */
        var autoRenew: Boolean? = null
        /** The user's own invite code, which others enter as promo code. */
        var inviteCode: String? = null
        /** The paid plan and order, once registered. */
        var subscription: Pair<String?, String>? = null
        /** The day a trial was granted at sign-up (the sign-up screen's trial mode), null without one. */
        var trialSince: java.time.LocalDate? = null
        var general: Pair<String?, String>? = null
        var balance = 0.0
        val transactions = mutableListOf<Map<String, Any?>>()
    }

    private class Session(val token: String, val user: User?, val idfa: String, val deviceName: String, val platform: String)

    private val gson = Gson()
    private val random = SecureRandom()
    private val users = mutableListOf<User>()
    private val sessions = mutableListOf<Session>()
    private val restoreCodes = mutableMapOf<String, String>()
    private val timerStatus = mutableMapOf<String, String>()

    val url: String
        get() = server.address.address.hostAddress.let { if (':' in it) "[$it]" else it }
            .let { "http://$it:" + server.address.port + "/" }

    fun stop() = server.stop(0)

    private fun handle(exchange: HttpExchange) {
        val answer = try {
            val body = gson.fromJson(exchange.requestBody.reader().readText(), JsonObject::class.java) ?: JsonObject()
            synchronized(this) { route(exchange.requestURI.path.trimStart('/'), body) }
        } catch (e: Exception) {
            error(400, 0, "Bad request: " + e.message)
        }
        val status = answer["status"] as? Int ?: 200
        val bytes = gson.toJson(answer - "status").toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json")
        exchange.sendResponseHeaders(status, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }

    private fun route(path: String, body: JsonObject): Map<String, Any?> {
        val email = body.text("email")?.lowercase()
        val phone = body.text("phone")
        return when (path) {
            "auth/signup" -> {
                val password = body.text("password") ?: return error(400, ERROR_INVALID_DATA, "Password is empty")
                if (email == null && phone == null) return error(400, ERROR_INVALID_DATA, "Email or phone is empty")
                if (phone != null && email == null && body.text("code") == null) return error(400, ERROR_WRONG_CODE, "No confirmation code")
                if (findUser(email, phone) != null) return error(409, ERROR_USER_EXISTS, "User already exists")
                val idfa = body.text("idfa")
                if (body.get("force")?.asBoolean != true && sessions.any { it.user != null && it.idfa == idfa }) {
                    return error(409, ERROR_DEVICE_EXISTS, "Device signed in to another account")
                }
                val user = User(email, phone, password, body.text("promoCode")).apply { inviteCode = (100000 + random.nextInt(900000)).toString() }
                if (body.get("trial")?.asBoolean == true) user.trialSince = java.time.LocalDate.now(java.time.ZoneOffset.UTC)
                users.add(user)
                accountOf(newSession(user, body))
            }
            "auth/login" -> {
                val user = findUser(email, phone) ?: return error(404, ERROR_USER_NOT_FOUND, "User not found")
                if (user.password != body.text("password")) return error(401, ERROR_WRONG_PASSWORD, "Wrong password")
                accountOf(newSession(user, body))
            }
            "auth/device" -> accountOf(sessions.find { it.user == null && it.idfa == body.text("idfa") } ?: newSession(null, body))
            "auth/restore" -> {
                val user = findUser(email, phone) ?: return error(404, ERROR_USER_NOT_FOUND, "User not found")
                if (phone != null && email == null) {
                    val code = (100000 + random.nextInt(900000)).toString()
                    restoreCodes[user.phone!!] = code
                    mapOf("success" to true, "code" to code)
                } else {
                    mapOf("success" to true, "message" to "Restore link sent to " + user.email)
                }
            }
            "auth/reset" -> {
                val user = findUser(null, phone) ?: return error(404, ERROR_USER_NOT_FOUND, "User not found")
                if (phone == null || restoreCodes[phone] != body.text("code")) return error(400, ERROR_WRONG_CODE, "Wrong code")
                user.password = body.text("password") ?: return error(400, ERROR_INVALID_DATA, "Password is empty")
                restoreCodes.remove(phone)
                accountOf(newSession(user, body))
            }
            else -> {
                val session = sessions.find { it.token == body.text("token") } ?: return error(401, ERROR_INVALID_TOKEN, "Invalid token")
                account(path, body, session)
            }
        }
    }

    private fun account(path: String, body: JsonObject, session: Session): Map<String, Any?> {
        val user = session.user
        // A promo code sent with the session check must be another user's invite code.
        val promoCode = body.text("promoCode")
        if (path == "auth/token" && promoCode != null && users.none { it.inviteCode == promoCode && it != user }) {
            return error(404, ERROR_WRONG_CODE, "Promo code not found")
        }
        if (path == "auth/token") return accountOf(session)
        if (path == "account/timer") {
            timerStatus[session.idfa] = body.text("status") ?: ""
            return accountOf(session)
        }
        if (path == "account/subscription") {
            val orderId = body.text("orderId")
            if (user == null || orderId == null || !isPaid(orderId)) return error(402, ERROR_NOT_PAID, "Payment not confirmed")
            val productId = body.text("productId")
            when {
                // The app sends a paid order's amount, rounded, as its first value (vendorId).
                productId == "balance" -> body.get("vendorId")?.asDouble?.let { amount ->
                    user.balance += amount
                    user.transactions += mapOf("orderRef" to orderId, "amount" to amount, "createdAt" to (System.currentTimeMillis() / 1000).toString())
                }
                productId == "updateVip" || productId.orEmpty().startsWith("vip") -> user.subscription = productId to orderId
                else -> user.general = productId to orderId
            }
            return accountOf(session)
        }
        if (path == "account/data") return accountData(body, session)
        if (user == null) return error(401, ERROR_INVALID_TOKEN, "Not signed in")
        when (path) {
            "account/email" -> {
                val email = body.text("email")?.lowercase() ?: return error(400, ERROR_INVALID_DATA, "Email is empty")
                if (findUser(email, null).let { it != null && it != user }) return error(409, ERROR_USER_EXISTS, "Email taken")
                user.email = email
            }
            "account/phone" -> {
                val phone = body.text("phone") ?: return error(400, ERROR_INVALID_DATA, "Phone is empty")
                if (findUser(null, phone).let { it != null && it != user }) return error(409, ERROR_USER_EXISTS, "Phone taken")
                user.phone = phone
            }
            "account/password" -> {
                if (user.password != body.text("password")) return error(401, ERROR_WRONG_PASSWORD, "Wrong password")
                user.password = body.text("newPassword") ?: return error(400, ERROR_INVALID_DATA, "Password is empty")
            }
            "account/devices/delete" -> {
                if (!sessions.removeIf { it.user == user && it.token == body.text("aToken") }) {
                    return error(404, ERROR_INVALID_DATA, "No such device")
                }
            }
            "account/autorenew" -> {
                user.autoRenew = body.get("autoRenew")?.asBoolean ?: return error(400, ERROR_INVALID_DATA, "autoRenew is empty")
            }
            "account/delete" -> {
                users.remove(user)
                sessions.removeIf { it.user == user }
                return mapOf("success" to true)
            }
            else -> return error(404, 0, "Unknown endpoint $path")
        }
        return accountOf(session)
    }

    /** A login and password for the session's account; a device without an account gets one. */
    private fun accountData(body: JsonObject, session: Session): Map<String, Any?> {
        val email = body.text("email")?.lowercase()
        val phone = body.text("phone")
        val password = body.text("password") ?: return error(400, ERROR_INVALID_DATA, "Password is empty")
        if (email == null && phone == null) return error(400, ERROR_INVALID_DATA, "Email or phone is empty")
        if (findUser(email, phone).let { it != null && it != session.user }) return error(409, ERROR_USER_EXISTS, "User already exists")
        val user = session.user ?: User(email, phone, password, null).also { users.add(it) }
        if (email != null) user.email = email
        if (phone != null) user.phone = phone
        user.password = password
        if (session.user != null) return accountOf(session)
        sessions.remove(session)
        val owned = Session(session.token, user, session.idfa, session.deviceName, session.platform)
        sessions.add(owned)
        return accountOf(owned)
    }

    private fun findUser(email: String?, phone: String?): User? =
        users.find { (email != null && it.email == email) || (phone != null && it.phone == phone) }

    private fun newSession(user: User?, body: JsonObject): Session {
        val idfa = body.text("idfa") ?: ""
        // One session per user and device: signing in again on a device replaces its session.
        sessions.removeIf { it.user == user && it.idfa == idfa }
        val session = Session(UUID.randomUUID().toString(), user, idfa, body.text("deviceName") ?: "", body.text("platform") ?: "")
        sessions.add(session)
        return session
    }

    private fun accountOf(session: Session): Map<String, Any?> {
        val user = session.user
        val devices = sessions.filter { user != null && it.user == user }.map {
            mapOf("aToken" to it.token, "deviceName" to it.deviceName, "platform" to it.platform, "email" to user?.email)
        }
        return mapOf(
            "success" to true,
            "token" to session.token,
            "user" to mapOf("email" to user?.email, "phone" to user?.phone, "platform" to session.platform,
                "token" to session.token,
                "promoCode" to user?.inviteCode?.let { mapOf("code" to it, "type" to "share") }),
            "devices" to devices,
            "vipStatus" to if (user?.subscription != null) "Vip" else "None",
            "vipSubscription" to user?.subscription?.let { (productId, orderRef) -> subscriptionOf(productId, orderRef) },
            "generalSubscription" to (user?.general?.let { (productId, orderRef) -> subscriptionOf(productId, orderRef) }
                // The trial runs until the device's timer reports it expired (account/timer), at most a day.
                ?: user?.trialSince?.let { since ->
                    val expired = sessions.any { it.user == user && timerStatus[it.idfa] == "expired" }
                    mapOf("subscriptionStatus" to if (expired) "EXPIRED" else "TRIAL", "endAtUtc" to since.plusDays(1).toString())
                }),
            "canUpdateToVip" to (user?.general != null && user.subscription == null),
            // Any signed-up account may buy personal servers.
            "canPurchasePersonalServers" to (user != null),
            "accountBalance" to user?.let { mapOf("balance" to "%.2f".format(java.util.Locale.US, it.balance), "amount" to it.balance,
                "currency" to "CNY", "transaction" to it.transactions, "isAutoRenew" to it.autoRenew) },
            // The VPN servers' RADIUS login and password of this session, Base64 as the app stores them decoded.
            "radiusLogin" to base64("vpn-" + session.token.take(8)),
            "radiusPassword" to base64(session.token.takeLast(12)),
        )
    }

    private fun base64(text: String) = java.util.Base64.getEncoder().encodeToString(text.toByteArray())

    /** A plan running a month from today. */
    private fun subscriptionOf(productId: String?, orderRef: String) =
        mapOf("productId" to productId, "orderRef" to orderRef, "subscriptionStatus" to "ACTIVE",
            "endAtUtc" to java.time.LocalDate.now(java.time.ZoneOffset.UTC).plusMonths(1).toString())

    private fun error(status: Int, apiError: Int, message: String): Map<String, Any?> =
        mapOf("status" to status, "code" to apiError, "message" to message)

    private fun JsonObject.text(key: String): String? =
        get(key)?.takeIf { it.isJsonPrimitive }?.asString?.trim()?.takeIf { it.isNotEmpty() }

    companion object {
        const val ERROR_USER_NOT_FOUND = 1
        const val ERROR_WRONG_PASSWORD = 2
        const val ERROR_USER_EXISTS = 3
        const val ERROR_WRONG_CODE = 4
        const val ERROR_INVALID_TOKEN = 5
        const val ERROR_INVALID_DATA = 6
        const val ERROR_NOT_PAID = 7
        const val ERROR_DEVICE_EXISTS = 8

        /** Starts the server on localhost; port 0 takes a free one (see url). [isPaid] is for tests only. */
        fun start(port: Int = 0, isPaid: (String) -> Boolean = { false }): AccountServer {
            val http = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)
            val server = AccountServer(http, isPaid)
            http.createContext("/") { server.handle(it) }
            http.start()
            return server
        }
    }
}
