// Stand-in for the app's backend (the hosts that SummitApiUtil and AppUpdateChecker name, which can't
// be had here) and for the dictionary site of the reader's 词典 (m.youdao.com's singledict): a small
// HTTP server on NanoHTTPD, bound to 127.0.0.1 on a free port. start() points every backend URL of
// the app at it through the system property backend.url, and both dictionary URLs through
// dictionary.url.
// It answers only the calls the app makes, in the shapes SummitApiUtil's data classes and
// AppUpdateChecker.parseVersionInfo read: device login, the user (/me), membership status (never
// active), plans (plans.json beside this file), orders (created unpaid; nothing here marks one paid),
// the user config and the update page (android.html beside this file). Tokens are computed from the
// device id sent, with a key drawn at each start; users and orders are kept while it runs.
// The dictionary answers a word's entries in the asked dictionary (q, dict) from words.json beside this
// file as the list (<ul><li>) that WordLookupCoroutine cuts out, and an empty page (nothing found)
// for a word the list hasn't.
package backend

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import fi.iki.elonen.NanoHTTPD
import java.security.SecureRandom
import java.time.OffsetDateTime
import java.util.Base64
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

class BackendStandIn private constructor() : NanoHTTPD("127.0.0.1", 0) {
    private val gson = Gson()
    private val key = ByteArray(32).also { SecureRandom().nextBytes(it) }
    private val ids = AtomicInteger()
    private val users = ConcurrentHashMap<String, Map<String, Any?>>() // by token
    private val orders = ConcurrentHashMap<String, Map<String, Any?>>() // by order number
    private val plans: List<Map<String, Any?>> =
        gson.fromJson(resource("plans.json"), object : TypeToken<List<Map<String, Any?>>>() {}.type)
    private val words: Map<String, Map<String, List<String>>> = // by dictionary, then word
        gson.fromJson(resource("words.json"), object : TypeToken<Map<String, Map<String, List<String>>>>() {}.type)

    override fun serve(session: IHTTPSession): Response = try {
        route(session)
    } catch (e: Exception) {
        error(Response.Status.INTERNAL_ERROR, 500, e.toString())
    }

    private fun route(session: IHTTPSession): Response {
        val path = session.uri
        val get = session.method == Method.GET
        if (get && path == "/android") return newFixedLengthResponse(Response.Status.OK, "text/html; charset=utf-8", resource("android.html"))
        if (!get && path == "/api/v1/auth/device/login") return deviceLogin(body(session))
        if (get && path == "/singledict") return lookUp(session.parms["dict"], session.parms["q"])
        // 1002 is the code the app takes for a login that is no longer valid.
        val user = session.headers["authorization"]?.removePrefix("Bearer ")?.let { users[it] }
            ?: return error(Response.Status.UNAUTHORIZED, 1002, "登录已失效，请重新登录")
        return when {
            get && path == "/api/v1/me" -> ok(user)
            get && path == "/api/v1/membership/plans" -> ok(plans)
            get && path == "/api/v1/membership/status" -> ok(mapOf("status" to "inactive"))
            !get && path == "/api/v1/orders" -> createOrder(user, body(session))
            get && path.startsWith("/api/v1/orders/") ->
                orders[path.substringAfterLast('/')]?.takeIf { it["user_id"] == user["id"] }?.let { ok(it) }
                    ?: error(Response.Status.NOT_FOUND, 404, "订单不存在")
            get && path == "/api/v1/user/config" -> userConfig(user, session.parms["device_id"] ?: user["uuid"] as String)
            else -> error(Response.Status.NOT_FOUND, 404, "接口不存在")
        }
    }

    /** A user and a token made from the device id sent; the same device gets the same ones back. */
    private fun deviceLogin(body: Map<String, Any?>): Response {
        val deviceId = (body["device_id"] as? String)?.takeIf { it.isNotBlank() }
            ?: return error(Response.Status.BAD_REQUEST, 400, "缺少设备 ID", mapOf("device_id" to listOf("不能为空")))
        val token = sign(deviceId)
        val now = OffsetDateTime.now().toString()
        val user = users[token]?.plus("is_new" to false) ?: mapOf(
            "id" to ids.incrementAndGet(), "uuid" to deviceId, "nickname" to "书友" + deviceId.takeLast(4),
            "gender" to 0, "status" to 1, "is_new" to true, "created_at" to now, "updated_at" to now,
        )
        users[token] = user
        return ok(mapOf("token" to token, "user" to user))
    }

    /** An unpaid order for the chosen plan, with its price and WeChat Pay's app parameters. */
    private fun createOrder(user: Map<String, Any?>, body: Map<String, Any?>): Response {
        val planId = (body["plan_id"] as? Number)?.toInt()
        val plan = plans.firstOrNull { (it["id"] as Number).toInt() == planId }
            ?: return error(Response.Status.NOT_FOUND, 404, "套餐不存在")
        val orderNo = "SO" + System.currentTimeMillis() + ids.incrementAndGet()
        // No WeChat merchant here: the app id is the build's (empty) one, the prepay id and the
        // signature are computed from the order.
        val payParams = sortedMapOf<String, Any?>(
            "appid" to "", "partnerid" to "stand-in", "prepayid" to "wx" + sign(orderNo).take(30),
            "package" to "Sign=WXPay", "noncestr" to sign(orderNo + System.nanoTime()).take(32),
            "timestamp" to (System.currentTimeMillis() / 1000).toString(),
        )
        payParams["sign"] = sign(payParams.entries.joinToString("&")).uppercase()
        val order = mapOf(
            "order_no" to orderNo, "user_id" to user["id"], "plan_id" to planId, "amount" to plan["price"],
            "payment_method" to (body["payment_method"] ?: "wechat_pay"), "payment_status" to "unpaid",
            "created_at" to OffsetDateTime.now().toString(), "pay_type" to body["pay_type"],
            "pay_params" to payParams, "meta_data" to body["client_meta"],
        )
        orders[orderNo] = order
        return ok(order)
    }

    /** The user's config for a device: not signed by the maker's key, so the app's native check refuses it. */
    private fun userConfig(user: Map<String, Any?>, deviceId: String): Response {
        val now = System.currentTimeMillis()
        val blob = Base64.getEncoder().encodeToString(gson.toJson(mapOf("device_id" to deviceId, "user_id" to user["id"])).toByteArray())
        return ok(mapOf("blob" to blob, "updated_at_ms" to now, "expire_at_ms" to now + 12 * 3600_000L))
    }

    /** The dictionary page of [word] in [dict]: its entries as a list, or an empty page when the list hasn't the word. */
    private fun lookUp(dict: String?, word: String?): Response {
        val entries = words[dict]?.get(word).orEmpty()
        val html = if (entries.isEmpty()) "" else entries.joinToString("\n", "<ul>\n", "\n</ul>") { "<li>$it</li>" }
        return newFixedLengthResponse(Response.Status.OK, "text/html; charset=utf-8", html)
    }

    private fun body(session: IHTTPSession): Map<String, Any?> {
        val files = HashMap<String, String>()
        session.parseBody(files)
        return files["postData"]?.let { gson.fromJson<Map<String, Any?>>(it, object : TypeToken<Map<String, Any?>>() {}.type) } ?: emptyMap()
    }

    private fun sign(text: String): String = Mac.getInstance("HmacSHA256").run {
        init(SecretKeySpec(key, "HmacSHA256"))
        doFinal(text.toByteArray()).joinToString("") { "%02x".format(it) }
    }

    private fun ok(data: Any?) = json(Response.Status.OK, mapOf("code" to 0, "data" to data))

    private fun error(status: Response.Status, code: Int, message: String, fieldErrors: Map<String, List<String>>? = null) =
        json(status, mapOf("code" to code, "error" to mapOf("message" to message, "field_errors" to fieldErrors)))

    private fun json(status: Response.Status, body: Any) =
        newFixedLengthResponse(status, "application/json; charset=utf-8", gson.toJson(body))

    private fun resource(name: String): String = javaClass.getResourceAsStream(name)!!.use { it.readBytes().toString(Charsets.UTF_8) }

    /** Stops the server and lets the app's URLs fall back to the hosts it names. */
    override fun stop() {
        super.stop()
        System.clearProperty(PROPERTY)
        System.clearProperty(DICTIONARY_PROPERTY)
    }

    companion object {
        const val PROPERTY = "backend.url"
        const val DICTIONARY_PROPERTY = "dictionary.url"

        /** Starts a stand-in on a free port of 127.0.0.1 and points the app's backend and dictionary URLs at it. */
        fun start(): BackendStandIn = BackendStandIn().apply {
            start(SOCKET_READ_TIMEOUT, true)
            System.setProperty(PROPERTY, "http://127.0.0.1:$listeningPort")
            System.setProperty(DICTIONARY_PROPERTY, "http://127.0.0.1:$listeningPort")
        }
    }
}
