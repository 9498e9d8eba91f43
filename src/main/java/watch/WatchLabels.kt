package watch

/** The TV "view all" screen's messages, localized. */
data class WatchLabels(
    val tapOkToWatch: String = "",
    val tapOkToWatchNoLogin: String = "",
    val subscribeNow: String = "",
    val upcomingMessage: String = "",
    val upcomingMessageNoLogin: String = "",
    val catchupMessage: String = "",
    val catchupMessageNoLogin: String = "",
    val noContentAvailable: String = "",
    val clickOkToSubscribe: String = "",
    val login: String = "",
    val watchVod: String = "",
    val watchLive: String = "",
)
