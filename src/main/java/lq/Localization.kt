package lq

/**
 * The screens' strings in one language, by key; a key the backend does not hold reads as "".
 */
data class Localization(
    val language: String = "english",
    val strings: Map<String, String> = emptyMap(),
) {
    operator fun get(key: String): String = strings[key].orEmpty()
}
