/*
 * Holds one language's screen strings as a key-to-text map and gives each screen text a named
 * property that reads it through get.
 */
package lq

/**
 * The screens' strings in one language, by key; a key the backend does not hold reads as "".
 */
data class Localization(
    val language: String = "english",
    val strings: Map<String, String> = emptyMap(),
) {
    /**
     * A key absent from the map reads as the empty string, never null, so with the default empty
     * map every property is empty.
     */
    operator fun get(key: String): String = strings[key].orEmpty()

    /**
     * Each property looks up its own name at every read, so a copy with new strings changes them
     * all.
     */
    val login: String get() = get("login")
    val subscribeNow: String get() = get("subscribeNow")
    val watchLive: String get() = get("watchLive")
    val watchVod: String get() = get("watchVod")
    val noContentAvailable: String get() = get("noContentAvailable")
    val tvNoContentAvailable: String get() = get("tvNoContentAvailable")
    val tapOkToWatch: String get() = get("tapOkToWatch")
    val tapOkToWatchNoLogin: String get() = get("tapOkToWatchNoLogin")
    val tapOkToWatchUpcomingMessage: String get() = get("tapOkToWatchUpcomingMessage")
    val tapOkToWatchUpcomingMessageNoLogin: String get() = get("tapOkToWatchUpcomingMessageNoLogin")
    val tapOkToWatchCatchupMessage: String get() = get("tapOkToWatchCatchupMessage")
    val tapOkToWatchCatchupMessageNoLogin: String get() = get("tapOkToWatchCatchupMessageNoLogin")
    val clickOkToSubscribe: String get() = get("clickOkToSubscribe")
}
