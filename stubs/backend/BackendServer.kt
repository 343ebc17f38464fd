// The project's stand-in for the app's own backend, which can't be had: a small in-memory HTTP
// server on the loopback interface that answers every endpoint of Api, AuthApiService and
// ResourcesApi with the shapes the app's classes define. Tests start it in-process; the README
// start command runs main(). Point the app at it with -Drudolph.apiUrl=<apiUrl>.
package backend

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.ByteArrayOutputStream
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

/**
 * contentDir holds tokens.json (download token -> folder relative to contentDir, e.g.
 * "origin_vsl/assets") and the book folders. A download answers a zip of that folder, its entries
 * named from the book folder down ("assets/…", "en/…"). port 0 takes a free port.
 */
class BackendServer(private val contentDir: File, port: Int = 0) {

    class User(val id: String, val googleCode: String, val fullName: String, val email: String) {
        val createdAt: String = java.time.Instant.now().toString()
        @Volatile var appleEmail: String? = null
    }

    private val gson = Gson()
    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)

    /** Users by id, and the token pairs that name them. */
    val users = ConcurrentHashMap<String, User>()
    val accessTokens = ConcurrentHashMap<String, String>()
    val refreshTokens = ConcurrentHashMap<String, String>()

    /** What the logging endpoints received, as JSON bodies. */
    val events = CopyOnWriteArrayList<JsonObject>()
    val errors = CopyOnWriteArrayList<JsonObject>()
    val firebaseTokens = CopyOnWriteArrayList<JsonObject>()

    /** Uploaded protobuf TraceSession bytes by session token, in arrival order. */
    val sessions = ConcurrentHashMap<String, MutableList<ByteArray>>()

    /** Request paths in arrival order, e.g. "POST /api/v1/user". */
    val requests = CopyOnWriteArrayList<String>()

    val port: Int get() = server.address.port
    val apiUrl: String get() = "http://127.0.0.1:$port/api/"

    init {
        server.createContext("/api/") { exchange ->
            try {
                handle(exchange)
            } catch (e: Exception) {
                e.printStackTrace()
                send(exchange, 500, error(500, e.toString()))
            } finally {
                exchange.close()
            }
        }
    }

    fun start(): BackendServer = apply { server.start() }

    fun stop() = server.stop(0)

    private fun handle(exchange: HttpExchange) {
        val method = exchange.requestMethod
        val path = exchange.requestURI.path.removePrefix("/api/")
        requests.add("$method /api/$path")
        val body = exchange.requestBody.readBytes()
        when {
            method == "POST" && path == "v1/signin/google" -> signIn(exchange, json(body))
            method == "POST" && path == "v1/refresh/token" -> refresh(exchange, json(body))
            method == "POST" && path == "v1/event" -> record(exchange, events, body)
            method == "POST" && path == "v1/log/error" -> record(exchange, errors, body)
            method == "POST" && path == "v1/firebase/token" -> record(exchange, firebaseTokens, body)
            method == "POST" && path == "v1/analytics/sessions" -> session(exchange, body)
            method == "POST" && path.startsWith("v1/resources/content/") -> download(exchange, path.substringAfterLast('/'), "assets")
            method == "POST" && path.startsWith("v1/resources/language/") -> download(exchange, path.substringAfterLast('/'), null)
            else -> {
                val user = userOf(exchange) ?: return send(exchange, 401, error(401, "Unknown or missing access token"))
                userCall(exchange, method, path, user, json(body))
            }
        }
    }

    private fun userCall(exchange: HttpExchange, method: String, path: String, user: User, body: JsonObject) {
        when {
            method == "POST" && path == "v1/user" -> send(exchange, 200, mapOf("full_name" to user.fullName))
            method == "POST" && path == "v1/user/subscriptions" ->
                // Unpaid: the stand-in knows no store and grants no subscription.
                send(exchange, 200, emptyList<Any>())
            method == "POST" && path == "v1/user/shared" -> send(exchange, 200, shared(user))
            method == "POST" && path == "v1/user/attach/apple" -> {
                val code = body.get("code")?.asString
                if (code.isNullOrBlank()) return send(exchange, 400, error(400, "Missing code"))
                user.appleEmail = "apple-${code.take(8)}@example.com"
                send(exchange, 200, mapOf("attached" to true, "email" to user.appleEmail))
            }
            method == "POST" && path == "v1/user/detach" -> {
                user.appleEmail = null
                send(exchange, 200, emptyMap<String, Any>())
            }
            method == "POST" && path == "v1/user/signout" -> {
                revokeTokens(user.id)
                send(exchange, 200, emptyMap<String, Any>())
            }
            method == "DELETE" && path == "v1/user/delete" -> {
                revokeTokens(user.id)
                users.remove(user.id)
                send(exchange, 200, emptyMap<String, Any>())
            }
            method == "POST" && path.startsWith("v1/user/subscriptions/redeem/") ->
                // Redeeming is a purchase check: the stand-in refuses every code.
                send(exchange, 400, error(400, "Promo code refused"))
            else -> send(exchange, 404, error(404, "No such endpoint"))
        }
    }

    /** The server auth code names the Google account: the same code signs the same user in again. */
    private fun signIn(exchange: HttpExchange, body: JsonObject) {
        val code = body.get("code")?.takeIf { it.isJsonPrimitive }?.asString
        if (code.isNullOrBlank()) return send(exchange, 400, error(400, "Missing server auth code"))
        val user = users.values.firstOrNull { it.googleCode == code } ?: User(
            id = UUID.randomUUID().toString(),
            googleCode = code,
            fullName = "Reader ${users.size + 1}",
            email = "reader${users.size + 1}@example.com"
        ).also { users[it.id] = it }
        val tokens = issueTokens(user.id)
        send(exchange, 200, mapOf("access_token" to tokens.first, "refresh_token" to tokens.second, "subscription" to null))
    }

    private fun refresh(exchange: HttpExchange, body: JsonObject) {
        val refreshToken = body.get("refresh_token")?.asString
        val userId = refreshToken?.let { refreshTokens.remove(it) }
        if (userId == null || !users.containsKey(userId)) return send(exchange, 401, error(401, "Unknown refresh token"))
        accessTokens.entries.removeIf { it.value == userId }
        val tokens = issueTokens(userId)
        send(exchange, 200, mapOf("access_token" to tokens.first, "refresh_token" to tokens.second))
    }

    private fun record(exchange: HttpExchange, into: MutableList<JsonObject>, body: ByteArray) {
        into.add(json(body))
        send(exchange, 200, emptyMap<String, Any>())
    }

    /**
     * Stores the session bytes under the token the request names, or under a new token, which the
     * answer carries in its "token" header.
     */
    private fun session(exchange: HttpExchange, body: ByteArray) {
        if (exchange.requestHeaders.getFirst("uuid") == null || exchange.requestHeaders.getFirst("bundle_id") == null) {
            return send(exchange, 400, error(400, "Missing bundle_id or uuid"))
        }
        val token = exchange.requestHeaders.getFirst("token")?.takeIf { sessions.containsKey(it) }
            ?: UUID.randomUUID().toString()
        sessions.getOrPut(token) { CopyOnWriteArrayList() }.add(body)
        exchange.responseHeaders.add("token", token)
        exchange.sendResponseHeaders(200, -1)
    }

    /** part "assets" asks for a book's base content; null for a language. */
    private fun download(exchange: HttpExchange, token: String, part: String?) {
        val tokens = gson.fromJson(File(contentDir, "tokens.json").readText(), JsonObject::class.java)
        val folder = tokens.get(token)?.asString
            ?.takeIf { (part == null) != it.endsWith("/$ASSETS") }
            ?.let { File(contentDir, it) }
        if (folder == null || !folder.isDirectory) return send(exchange, 404, error(404, "Unknown download token"))
        val zip = zipOf(folder)
        exchange.responseHeaders.add("Content-Type", "application/zip")
        exchange.sendResponseHeaders(200, zip.size.toLong())
        exchange.responseBody.write(zip)
    }

    private fun zipOf(folder: File): ByteArray {
        val bytes = ByteArrayOutputStream()
        ZipOutputStream(bytes).use { zip ->
            folder.walkTopDown().sortedBy { it.path }.forEach { file ->
                val name = file.relativeTo(folder.parentFile).invariantSeparatorsPath
                if (file.isDirectory) {
                    zip.putNextEntry(ZipEntry("$name/"))
                } else {
                    zip.putNextEntry(ZipEntry(name))
                    file.inputStream().use { it.copyTo(zip) }
                }
                zip.closeEntry()
            }
        }
        return bytes.toByteArray()
    }

    private fun userOf(exchange: HttpExchange): User? {
        val token = exchange.requestHeaders.getFirst("Authorization")?.removePrefix("Bearer ")?.trim()
        return token?.let { accessTokens[it] }?.let { users[it] }
    }

    private fun issueTokens(userId: String): Pair<String, String> {
        val access = "a-" + UUID.randomUUID()
        val refresh = "r-" + UUID.randomUUID()
        accessTokens[access] = userId
        refreshTokens[refresh] = userId
        return access to refresh
    }

    private fun revokeTokens(userId: String) {
        accessTokens.entries.removeIf { it.value == userId }
        refreshTokens.entries.removeIf { it.value == userId }
    }

    private fun shared(user: User) = mapOf(
        "attached" to (user.appleEmail != null),
        "email" to (user.appleEmail ?: ""),
        "created_at" to user.createdAt
    )

    private fun error(code: Int, message: String) = mapOf("code" to code, "message" to message)

    private fun json(body: ByteArray): JsonObject =
        if (body.isEmpty()) JsonObject() else gson.fromJson(String(body, Charsets.UTF_8), JsonObject::class.java) ?: JsonObject()

    private fun send(exchange: HttpExchange, status: Int, answer: Any) {
        val bytes = gson.newBuilder().serializeNulls().create().toJson(answer).toByteArray(Charsets.UTF_8)
        exchange.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
        exchange.sendResponseHeaders(status, bytes.size.toLong())
        exchange.responseBody.write(bytes)
    }

    companion object {
        private const val ASSETS = "assets"

        /** Arguments: [port, default 8080] [content folder, default stubs/content]. */
        @JvmStatic
        fun main(args: Array<String>) {
            val port = args.getOrNull(0)?.toInt() ?: 8080
            val content = File(args.getOrNull(1) ?: "stubs/content")
            val server = BackendServer(content, port).start()
            println("Backend stand-in serving ${content.path} at ${server.apiUrl}")
            println("Point the app at it with -Drudolph.apiUrl=${server.apiUrl}")
        }
    }
}
