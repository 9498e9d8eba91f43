package cp

import com.lanvetec.data.model.response.LocalizationResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import local.DataStoreManager
import lq.Localization
import network.ApiRepository

/**
 * The screens' strings from the backend, in the language the user chose.
 */
class LocalizationRepository(
    private val api: ApiRepository,
    private val dataStoreManager: DataStoreManager,
) {
    /**
     * Only changes to this count; its value is ignored. Each collector of strings runs its own
     * fetch.
     */
    private val refreshes = MutableStateFlow(0)

    /** The strings, loaded again whenever the user's language changes. */
    val strings: Flow<Localization> = combine(
        dataStoreManager.data.map { it.language }.distinctUntilChanged(),
        refreshes
    ) { language, _ -> language }
        .map { fetch(it) }

    /** Loads the strings again for everyone who observes them. */
    fun refreshLocalization() {
        // The value must change for the StateFlow to emit; setting an equal value would load
        // nothing.
        refreshes.value++
    }

    /**
     * These four all return the same flow as strings.
     */
    fun getLocalization(): Flow<Localization> = strings

    fun observeLocale(): Flow<Localization> = strings

    fun observe(): Flow<Localization> = strings

    fun load(): Flow<Localization> = strings

    /**
     * Loads the strings in [language]; when the backend cannot be reached every string is empty,
     * so the screens show their fallbacks.
     */
    suspend fun fetch(language: String = dataStoreManager.current.language): Localization =
        when (val result = api.get<Map<String, LocalizationResponse>>("localization")) {
            is f8.Success -> Localization(language, result.value.mapValues { (_, value) -> value.inLanguage(language) })
            is f8.Failure -> Localization(language)
        }

    /** The dialling code the strings name for the user's country. */
    fun countryCodeFor(strings: Localization): String = strings["countryCode"]

    /**
     * Unlisted languages fall back to English, as in the account repository's content.
     */
    private fun LocalizationResponse.inLanguage(language: String) = when (language) {
        "chinese" -> chinese
        "malay" -> malay
        "thai" -> thai
        "indo" -> indo
        else -> english
    }
}
