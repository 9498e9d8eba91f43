// Stand-in for the app's backend, a server that can't be had here: a small HTTP server on this
// machine (the JDK's com.sun.net.httpserver) with only the endpoints the app calls. Each answer is
// computed from stubs/backend/data.json and the request; what the app saves (users, sign-ins) is
// kept in memory while the server runs.
package backend

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.long
import kotlinx.serialization.json.put
import java.io.File
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.UUID
import kotlin.random.Random
import java.util.concurrent.ConcurrentHashMap

class BackendServer(
    private val port: Int,
    dataFile: File = File(System.getProperty("backend.data", "stubs/backend/data.json")),
) {
    /** One request as a handler sees it. */
    class Call(val query: Map<String, String>, val body: JsonObject, val user: JsonObject?)

    /** An answer other than 200. */
    class Failure(val status: Int, message: String) : Exception(message)

    private val data: JsonObject = Json.parseToJsonElement(dataFile.readText()).jsonObject
    private val users = ConcurrentHashMap<Int, JsonObject>()
    private val sessions = ConcurrentHashMap<String, Int>()
    private val subscriptions = ConcurrentHashMap<Int, JsonObject>()
    private val orders = ConcurrentHashMap<String, JsonObject>()

    /** How often each endpoint was called, by "METHOD /path". */
    val calls = ConcurrentHashMap<String, Int>()

    /** The last code sent to each phone or email address: what the user receives. */
    val sentCodes = ConcurrentHashMap<String, String>()

    /** The push token each device sent, by device id. */
    val pushTokens = ConcurrentHashMap<String, String>()
    /** Each endpoint's handler, by "METHOD /path". */
    val routes = mutableMapOf<String, (Call) -> JsonElement>()
    private var server: HttpServer? = null

    init {
        data["users"]?.jsonArray?.forEach { users[it.jsonObject.getValue("userId").jsonPrimitive.int] = it.jsonObject }
        route("POST /auth/login") { login(it) }
        route("POST /auth/unifi") { uniFiLogin(it) }
        route("GET /user/profile") { signedIn(it) }
        route("GET /localization") { data.getValue("localization") }
        route("GET /schedule") { schedule(it) }
        route("GET /notifications") { call ->
            val userId = signedIn(call).getValue("userId")
            JsonArray(data["notifications"]?.jsonArray.orEmpty().filter { it.jsonObject["userId"] == userId })
        }
        route("POST /otp/mobile/send") { call -> sendCode(call.body.string("phone")) }
        route("POST /otp/email/send") { call -> sendCode(call.body.string("email")) }
        route("POST /otp/phone/check") { call ->
            val phone = call.body.string("countryCode") + call.body.string("phone")
            if (users.values.any { it.string("phone") == phone.removePrefix("+") }) throw Failure(409, "phone already in use")
            sendCode(phone)
        }
        route("POST /otp/mobile/verify") { call -> verifyCode(call.body.string("phone"), call.body.string("otpCode")) }
        route("POST /otp/email/verify") { call -> verifyCode(call.body.string("email"), call.body.string("otp")) }
        route("GET /user/plans") { call -> signedIn(call)["activePlanIds"] ?: JsonArray(emptyList()) }
        route("POST /payment/order") { call ->
            val user = signedIn(call)
            plan(call.body.string("product").toIntOrNull())
            if (call.body.string("userToken").isEmpty()) throw Failure(400, "a phone number is required")
            val orderId = "order-" + (orders.size + 1)
            orders[orderId] = JsonObject(call.body + ("userId" to user.getValue("userId")))
            buildJsonObject { put("orderId", orderId) }
        }
        route("GET /sports") { buildJsonObject { put("lstGameCategory", JsonArray(sports())) } }
        route("GET /league") { call -> league(call.query.int("leagueId")) }
        route("GET /league/seasons") { call ->
            val seasons = leagues().filter { it.int("sportId") == call.query.int("sportId") }.flatMap { league ->
                league.getValue("seasons").jsonArray.map {
                    JsonObject(it.jsonObject + mapOf("gameTypeId" to league.getValue("sportId"), "gameLeagueId" to league.getValue("id"), "nameEn" to it.jsonObject.getValue("name")))
                }
            }
            page(seasons, call.query)
        }
        route("GET /league/rounds") { call ->
            val rounds = league(call.query.int("leagueId")).getValue("rounds").jsonArray.map { it.jsonObject }
                .filter { it.int("seasonId") == call.query.int("seasonId") }
            JsonArray(rounds.map { round -> JsonObject(round + ("lstVod" to JsonArray(matches().filter { it.int("roundId") == round.int("id") }))) })
        }
        route("GET /matches") { call ->
            val filters = listOf("sportId", "leagueId", "seasonId", "roundId").filter { call.query.int(it) != 0 }
            page(matches().filter { match ->
                filters.all { match.int(if (it == "leagueId") "gameleagueid" else it) == call.query.int(it) } &&
                    (call.query["status"] == null || match.int("livestatus") == call.query.int("status"))
            }, call.query)
        }
        route("GET /search") { call ->
            val query = call.query["q"].orEmpty().trim()
            val found = matches().filter { query.isNotEmpty() && it.string("titleEn").contains(query, ignoreCase = true) }
            val page = page(found, call.query)
            JsonObject(page + ("list" to JsonArray(page.getValue("data").jsonArray.map { buildJsonObject { put("game", it) } })))
        }
        route("GET /user/account") { call ->
            val user = signedIn(call)
            val bookmarks = user["bookmarks"]?.jsonArray.orEmpty().map { it.jsonPrimitive.int }
            buildJsonObject {
                put("userId", user.getValue("userId").jsonPrimitive.content)
                put("email", user.getValue("email"))
                put("linkedSns", user["linkedSns"] ?: JsonArray(emptyList()))
                put("bookmarks", JsonArray(matches().filter { (it.int("vodId").takeIf { id -> id != 0 } ?: it.int("liveId")) in bookmarks }))
            }
        }
        route("POST /user/sns") { call ->
            val user = signedIn(call)
            if (call.body.string("access_token").isEmpty()) throw Failure(400, "token is required")
            if (refused(call.body.string("access_token"))) throw Failure(401, "token refused")
            val linked = (user["linkedSns"]?.jsonArray.orEmpty() + JsonPrimitive(call.body.string("sns"))).distinct()
            users[user.getValue("userId").jsonPrimitive.int] = JsonObject(user + ("linkedSns" to JsonArray(linked)))
            buildJsonObject { put("message", "linked") }
        }
        route("GET /content/terms") { data.getValue("terms") }
        route("GET /content/privacy") { data.getValue("privacy") }
        route("GET /help/subcategories") { data.getValue("helpCenter") }
        route("GET /survey/delete-account") { data.getValue("deleteAccountSurvey") }
        route("GET /subscription/cancellation-reasons") { data.getValue("cancellationReasons") }
        route("POST /home") { call -> home(call) }
        route("GET /vod/detail") { call ->
            video(matches().firstOrNull { it.int("vodId") == call.query.int("vodId") } ?: throw Failure(404, "no such video"), "vodInfo")
        }
        route("GET /live/detail") { call ->
            video(matches().firstOrNull { it.int("liveId") == call.query.int("liveId") } ?: throw Failure(404, "no such match"), "vodDetail")
        }
        route("GET /reel/detail") { call ->
            val reel = reels().firstOrNull { it.int("reelId") == call.query.int("reelId") } ?: throw Failure(404, "no such reel")
            buildJsonObject {
                put("reelDetail", buildJsonObject {
                    put("reelId", reel.getValue("reelId"))
                    put("description", reel.getValue("gameTitle"))
                    put("hashTags", reel.getValue("hashTags"))
                    put("brightcoveVideoId", "bc-reel-" + reel.int("reelId"))
                    put("leagueImageUrl", league(reel.int("gameLeagueId")).getValue("logo"))
                })
                put("bcAccId", "player-account")
                put("bcPolicyKey", "policy-key")
            }
        }
        route("GET /reels") { call ->
            page(reels().filter { call.query.int("leagueId") == 0 || it.int("gameLeagueId") == call.query.int("leagueId") }, call.query)
        }
        route("GET /banners") { data.getValue("banners") }
        route("GET /countries") { data.getValue("countries") }
        route("GET /user/favourites") { call ->
            val ids = signedIn(call)["favouriteSportIds"]?.jsonArray.orEmpty()
            buildJsonObject { put("lstGameCategory", JsonArray(sports().filter { it["id"] in ids })) }
        }
        route("POST /user/profile") { call ->
            val user = signedIn(call)
            JsonObject(user + call.body).also { users[user.getValue("userId").jsonPrimitive.int] = it }
        }
        route("GET /subscription/plans") { JsonArray(plans().map { JsonObject(it - "detail") }) }
        route("GET /subscription/detail") { call -> plan(call.query["planId"]?.toInt()).getValue("detail") }
        route("POST /subscription/submit") { call -> submit(call) }
        route("POST /subscription/iap") { call -> inAppPurchase(call) }
        route("POST /user/firebase") { call ->
            pushTokens[call.body.string("uuid")] = call.body.string("firetoken")
            buildJsonObject { put("message", "saved") }
        }
    }

    fun route(key: String, handler: (Call) -> JsonElement) {
        routes[key] = handler
    }

    fun start(): BackendServer = apply {
        server = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0).apply {
            createContext("/") { handle(it) }
            start()
        }
    }

    fun stop() {
        server?.stop(0)
        server = null
    }

    private fun handle(exchange: HttpExchange) {
        val (status, answer) = try {
            val key = exchange.requestMethod + " " + exchange.requestURI.path.trimEnd('/')
            calls.merge(key, 1, Int::plus)
            val handler = routes[key] ?: throw Failure(404, "no such endpoint")
            val text = exchange.requestBody.readBytes().toString(Charsets.UTF_8)
            val body = if (text.isBlank()) JsonObject(emptyMap()) else Json.parseToJsonElement(text).jsonObject
            val token = exchange.requestHeaders.getFirst("Authorization")?.removePrefix("Bearer ")
            val user = token?.let { sessions[it] }?.let { users[it] }
            200 to handler(Call(query(exchange.requestURI.rawQuery), body, user)).toString()
        } catch (e: Failure) {
            e.status to buildJsonObject { put("message", e.message) }.toString()
        } catch (e: Exception) {
            400 to buildJsonObject { put("message", e.toString()) }.toString()
        }
        val bytes = answer.toByteArray(Charsets.UTF_8)
        exchange.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
        exchange.sendResponseHeaders(status, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }

    private fun query(raw: String?): Map<String, String> = raw.orEmpty().split("&").filter { it.contains("=") }
        .associate { pair -> pair.substringBefore("=") to URLDecoder.decode(pair.substringAfter("="), "UTF-8") }

    private fun signedIn(call: Call): JsonObject = call.user ?: throw Failure(401, "not signed in")

    /** Signs in with a provider's token, which the backend refuses when it is blank or revoked. */
    private fun login(call: Call): JsonElement {
        val token = call.body.string("accessToken")
        val email = call.body.string("email")
        if (token.isEmpty() || email.isEmpty()) throw Failure(400, "token and email are required")
        if (refused(token)) throw Failure(401, "token refused")
        return session(email, call.body.string("sns"))
    }

    private fun refused(token: String) = data["refusedTokens"]?.jsonArray.orEmpty().any { it.jsonPrimitive.content == token }

    /** Signs in with a UniFi user name and password. */
    private fun uniFiLogin(call: Call): JsonElement {
        val account = data["unifiUsers"]?.jsonArray.orEmpty().map { it.jsonObject }.firstOrNull {
            it.string("userName") == call.body.string("userName") && it.string("password") == call.body.string("password")
        } ?: throw Failure(401, "wrong user name or password")
        return session(account.string("email"), "General")
    }

    /** Finds the user by email, or creates one, and opens a session for them. */
    private fun session(email: String, sns: String): JsonElement {
        val user = users.values.firstOrNull { it.string("email").equals(email, ignoreCase = true) }
            ?: buildJsonObject {
                put("userId", (users.keys.maxOrNull() ?: 0) + 1)
                put("email", email)
                put("name", email.substringBefore("@"))
                put("sns", sns)
                put("linkedSns", JsonArray(listOfNotNull(JsonPrimitive(sns).takeIf { sns != "General" })))
            }.also { users[it.getValue("userId").jsonPrimitive.int] = it }
        val userId = user.getValue("userId").jsonPrimitive.int
        val token = UUID.randomUUID().toString()
        sessions[token] = userId
        return buildJsonObject {
            put("userid", userId.toString())
            put("access_token", token)
            put("countrycode", user["countryCode"] ?: JsonNull)
            put("userInfo", user)
            put("lstFavouriteSportId", user["favouriteSportIds"] ?: JsonArray(emptyList()))
            put("isexclusive", false)
            put("active_plan_ids", user["activePlanIds"] ?: JsonArray(emptyList()))
        }
    }

    /**
     * The matches from the query's "from" to its "to" date. Each match in the data is set
     * "match_day" days from today, so the schedule always lies around the day it is asked for.
     */
    private fun schedule(call: Call): JsonElement {
        val from = LocalDate.parse(call.query.getValue("from"))
        val to = LocalDate.parse(call.query.getValue("to"))
        return buildJsonObject {
            put("list", JsonArray(data["schedule"]?.jsonArray.orEmpty().map { it.jsonObject }.mapNotNull { match ->
                val date = LocalDate.now().plusDays(match.getValue("match_day").jsonPrimitive.long)
                if (date < from || date > to) return@mapNotNull null
                JsonObject(match + ("match_date" to JsonPrimitive(date.toString())) + ("check_match_date" to JsonPrimitive(date.toString())))
            }))
        }
    }

    /** Sends a new six-digit code to the phone or email address. */
    private fun sendCode(target: String): JsonElement {
        if (target.isEmpty()) throw Failure(400, "nowhere to send the code")
        sentCodes[target] = (100000 + Random.nextInt(900000)).toString()
        return buildJsonObject { put("message", "code sent") }
    }

    private fun verifyCode(target: String, code: String): JsonElement {
        if (sentCodes[target] == null || sentCodes[target] != code) throw Failure(401, "wrong code")
        sentCodes.remove(target)
        return buildJsonObject { put("message", "verified") }
    }

    /** One page of [items], by the query's page (from 1) and pageSize. */
    private fun page(items: List<JsonElement>, query: Map<String, String>): JsonObject {
        val page = query["page"]?.toInt() ?: 1
        val pageSize = query["pageSize"]?.toInt() ?: 20
        return buildJsonObject {
            put("currentPage", page)
            put("pageSize", pageSize)
            put("totalCount", items.size)
            put("data", JsonArray(items.drop((page - 1) * pageSize).take(pageSize)))
        }
    }

    private fun leagues() = data["leagues"]?.jsonArray.orEmpty().map { it.jsonObject }

    private fun league(id: Int) = leagues().firstOrNull { it.int("id") == id } ?: throw Failure(404, "no league $id")

    /**
     * The matches; "livestatus" is 1 for live, 2 for upcoming and 0 for finished. An upcoming match
     * is set "starts_in_minutes" from now.
     */
    private fun matches() = data["matches"]?.jsonArray.orEmpty().map { it.jsonObject }.map { match ->
        val minutes = match["starts_in_minutes"]?.jsonPrimitive?.long ?: return@map match
        JsonObject(match + ("match_datetime" to JsonPrimitive(LocalDateTime.now().plusMinutes(minutes).format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm")))))
    }

    /** The home content of a sport (0 for all); only the finished matches are paged. */
    private fun home(call: Call): JsonElement {
        val sportId = call.body.int("gamecategoryid")
        val games = matches().filter { sportId == 0 || it.int("sportId") == sportId }
        val finished = page(games.filter { it.int("livestatus") == 0 }, mapOf("page" to call.body.int("page").toString(), "pageSize" to call.body.int("pagesize").toString()))
        val reelSports = leagues().filter { sportId == 0 || it.int("sportId") == sportId }.map { it.int("id") }
        return buildJsonObject {
            put("lstLive", JsonArray(games.filter { it.int("livestatus") == 1 }))
            put("lstUpcomingLive", JsonArray(games.filter { it.int("livestatus") == 2 }))
            put("lstLastestMatch", finished.getValue("data"))
            put("getReelLists", JsonArray(reels().filter { it.int("gameLeagueId") in reelSports }))
        }
    }

    /** A match's playable detail under [key], with the player account it plays from. */
    private fun video(match: JsonObject, key: String): JsonElement {
        val id = match.int("vodId").takeIf { it != 0 } ?: match.int("liveId")
        val sport = sports().first { it.int("id") == match.int("sportId") }
        return buildJsonObject {
            put(key, buildJsonObject {
                put("videoId", id)
                put("videoTitleEn", match.string("titleEn"))
                put("imgurl_default", match.string("imgurl_default").ifEmpty { "match-$id.png" })
                put("gameTypeId", sport.getValue("id"))
                put("gameTypeNameEn", sport.getValue("nameEn"))
                put("gameLeagueId", match.int("gameleagueid"))
                put("gameLeagueNameEn", match.string("gameLeagueNameEn"))
                put("bcVodId", "bc-$id")
                put("duration", match.string("duration"))
                put("cardType", match.string("cardType"))
                match["match_datetime"]?.let { put("match_datetime", it) }
                match["participant_info"]?.let { put("participant_info", it) }
                put("allow_plan_ids", match["allow_plan_ids"] ?: JsonArray(emptyList()))
            })
            put("bcAccId", "player-account")
            put("bcPolicyKey", "policy-key")
            put("bcPlayerID", "default")
        }
    }

    private fun reels() = data["reels"]?.jsonArray.orEmpty().map { it.jsonObject }

    private fun JsonObject.int(key: String): Int = (this[key] as? JsonPrimitive)?.content?.toIntOrNull() ?: 0

    private fun Map<String, String>.int(key: String): Int = this[key]?.toIntOrNull() ?: 0

    private fun sports() = data["sports"]?.jsonArray.orEmpty().map { it.jsonObject }

    private fun plans() = data["plans"]?.jsonArray.orEmpty().map { it.jsonObject }

    private fun plan(planId: Int?) = plans().firstOrNull { it["planid"]?.jsonPrimitive?.int == planId }
        ?: throw Failure(404, "no plan $planId")

    /** Opens a subscription for the signed-in user; it is paid once the store's purchase arrives. */
    private fun submit(call: Call): JsonElement {
        val user = signedIn(call)
        val plan = plan(call.body.string("planId").toIntOrNull())
        val detail = plan.getValue("detail").jsonObject
        val subId = subscriptions.size + 1
        subscriptions[subId] = buildJsonObject {
            put("userId", user.getValue("userId"))
            put("planId", plan.getValue("planid"))
            put("productId", detail.string("googleplay_iap_id"))
        }
        return buildJsonObject {
            put("subid", subId)
            put("planId", plan.getValue("planid").jsonPrimitive.content)
            put("isonetime", detail["isonetime"] ?: JsonPrimitive(false))
            put("productId", detail.string("googleplay_iap_id"))
        }
    }

    /** Takes the store's purchase of an opened subscription and makes the plan active for the user. */
    private fun inAppPurchase(call: Call): JsonElement {
        val user = signedIn(call)
        val subscription = subscriptions[call.body.getValue("subid").jsonPrimitive.int]
            ?.takeIf { it["userId"] == user["userId"] } ?: throw Failure(404, "no such subscription")
        val purchase = Json.parseToJsonElement(call.body.string("txnJsonObjectStr")).jsonObject
        if (purchase.string("productId") != subscription.string("productId")) throw Failure(400, "purchase is for another product")
        val userId = user.getValue("userId").jsonPrimitive.int
        val active = user["activePlanIds"]?.jsonArray.orEmpty() + subscription.getValue("planId")
        users[userId] = JsonObject(user + ("activePlanIds" to JsonArray(active.distinct())))
        return buildJsonObject { put("message", "subscribed") }
    }

    private fun JsonObject.string(key: String): String =
        (this[key] as? JsonPrimitive)?.takeIf { it.isString }?.content.orEmpty()

    companion object {
        /** Starts the server on the port given, or 8089, the port of the app's setting. */
        @JvmStatic
        fun main(args: Array<String>) {
            val port = args.firstOrNull()?.toInt() ?: 8089
            BackendServer(port).start()
            println("backend stand-in listening on http://127.0.0.1:$port/")
        }
    }
}
