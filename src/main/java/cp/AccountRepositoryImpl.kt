/*
 * Serves the account screens from three sources. The profile comes from UserRepository. The
 * account summary and bookmarks are held in two state flows that only refreshAccount fills. Legal
 * texts, help-centre articles and survey reasons come straight from the API. The stored token
 * decides whether refreshAccount calls the backend at all, and a 401 answer empties both state
 * flows. Help-centre sub-categories are kept in memory and fetched the first time a search or
 * filter finds the list empty.
 */
package cp

import article.Article
import com.lanvetec.data.model.request.LinkSocialLoginRequest
import com.lanvetec.data.model.response.AccountResponse
import com.lanvetec.data.model.response.ReasonsResponse
import com.lanvetec.data.model.response.TermsAndConditionsResponse
import com.lanvetec.domain.model.PrivacyPolicy
import com.lanvetec.domain.model.SNSType
import com.lanvetec.domain.model.TermsAndConditions
import com.lanvetec.domain.model.UserInfoModel
import com.lanvetec.presentation.model.games.GamesUiModel
import cq.toGamesUiModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map
import local.DataStoreManager
import network.ApiException
import network.ApiRepository
import settingui.HelpSubCategory
import xo.ErrorReporter

/**
 * The app's one account repository.
 */
class AccountRepositoryImpl(
    private val api: ApiRepository,
    val dataStoreManager: DataStoreManager,
    private val userRepository: UserRepository,
) : cq.AccountRepository {
    /**
     * Null until a successful refreshAccount, and set back to null by clearAccount.
     */
    private val accountState = MutableStateFlow<Account?>(null)
    /**
     * Null means not loaded or no session, which is not the same as an empty bookmark list.
     */
    private val bookmarks = MutableStateFlow<List<GamesUiModel>?>(null)
    /**
     * In-memory cache; an empty list means it was never loaded or the last load failed.
     */
    private var helpCenter: List<HelpSubCategory> = emptyList()

    /**
     * Comes from UserRepository's profile, not from accountState, so the two can differ until
     * refreshAccount runs.
     */
    override val account: Flow<UserInfoModel?> get() = userRepository.profile

    override val currentLanguage: Flow<String?> get() = dataStoreManager.data.map { it.language }

    /** The account as last loaded by [refreshAccount]. */
    val accountFlow: Flow<Account?> get() = accountState

    /** The matches the user bookmarked, null until loaded. */
    val userBookmarks: Flow<List<GamesUiModel>?> get() = bookmarks

    /**
     * Keeps only the name and profile image, and is null whenever the profile is null.
     */
    val userProfileFlow: Flow<UserProfile?>
        get() = userRepository.profile.map { user -> user?.let { UserProfile(it.name, it.profileImage) } }

    /**
     * Emits a list of zero or one element, depending on whether a profile is present.
     */
    override fun observeAccounts(): Flow<List<UserInfoModel>> = account.map { listOfNotNull(it) }

    override fun accountState(): Flow<Boolean> = account.map { it != null }

    /** The account, or the empty default while nobody is signed in. */
    fun observeAccount(): Flow<UserInfoModel> = userRepository.profile.map { it ?: UserInfoModel.default }

    /** Loads the account and bookmarks; with no session, or one the backend refuses, there are none. */
    override suspend fun refreshAccount() {
        // With no token, state is cleared and no request is made.
        if (dataStoreManager.current.token.isEmpty()) return clearAccount()
        // Only a 401 clears state; any other failure keeps the last account and bookmarks.
        when (val result = api.get<AccountResponse>("user/account")) {
            is f8.Failure -> {
                if ((result.error as? ApiException)?.code == 401) clearAccount()
                // Runs for every failure, including the 401 that cleared the state.
                ErrorReporter.report(result.error.localizedMessage.orEmpty())
            }
            is f8.Success -> {
                // The account and bookmarks are replaced together, only on success.
                accountState.value = Account(result.value.userId, result.value.email, result.value.linkedSns)
                bookmarks.value = result.value.bookmarks.map { it.toGamesUiModel() }
            }
        }
    }

    /**
     * Both flows go to null rather than to empty values, so observers see "not loaded".
     */
    private fun clearAccount() {
        accountState.value = null
        bookmarks.value = null
    }

    override suspend fun connectSns(sns: SNSType, accessToken: String) {
        // The response body is not used; only success or failure matters.
        val result = api.post<LinkSocialLoginRequest, Map<String, String>>("user/sns", LinkSocialLoginRequest(accessToken, sns.name))
        // After a successful link the account is reloaded so the new entry shows in linkedSns; a
        // failure leaves the state unchanged.
        if (result is f8.Failure) ErrorReporter.report(result.error.localizedMessage.orEmpty()) else refreshAccount()
    }

    /**
     * The terms and the privacy policy share content() and differ only by path.
     */
    override suspend fun getTermsAndConditions(): TermsAndConditions =
        content("content/terms").let { TermsAndConditions(it.first, it.second, it.third) }

    override suspend fun getPrivacyPolicy(): PrivacyPolicy =
        content("content/privacy").let { PrivacyPolicy(it.first, it.second, it.third) }

    /** Title, content in the user's language, and update date; all empty when it can't be had. */
    private suspend fun content(path: String): Triple<String, String, String> =
        when (val result = api.get<TermsAndConditionsResponse>(path)) {
            is f8.Failure -> Triple("", "", "")
            is f8.Success -> with(result.value) {
                // Any language value other than the four named falls back to contentEn.
                val content = when (dataStoreManager.current.language) {
                    "indo" -> contentIndo
                    "malay" -> contentMy
                    "chinese" -> contentCn
                    "thai" -> contentTh
                    else -> contentEn
                }
                // Only the body is localised; the title and date are used as the backend sends
                // them.
                Triple(title, content, updatedDate)
            }
        }

    override suspend fun searchHelpCenter(query: String): List<Article> {
        // Returns early so a blank query never triggers a load.
        if (query.isBlank()) return emptyList()
        // A failed load leaves the cache empty, so the next call tries again.
        if (helpCenter.isEmpty()) refreshHelpCenter()
        // Searches the articles of all sub-categories, matching the trimmed query
        // case-insensitively; " goal " matches the title "Own Goals".
        return helpCenter.flatMap { it.articles }.filter { it.title.contains(query.trim(), ignoreCase = true) }
    }

    override suspend fun refreshHelpCenter() {
        val result = api.get<List<HelpSubCategory>>("help/subcategories")
        // On failure the previous cache is kept.
        if (result is f8.Success) helpCenter = result.value
    }

    override suspend fun filterSubCategories(query: String, id: Int): List<HelpSubCategory> {
        if (helpCenter.isEmpty()) refreshHelpCenter()
        // A blank query trims to "", which every title contains, so it returns all sub-categories
        // of category id.
        return helpCenter.filter { it.categoryId == id && it.title.contains(query.trim(), ignoreCase = true) }
    }

    /**
     * Any failure yields null.
     */
    override suspend fun getDeleteAccountSurvey(): ReasonsResponse? = (api.get<ReasonsResponse>("survey/delete-account") as? f8.Success)?.value

    override suspend fun getCancellationReasons(): ReasonsResponse? =
        (api.get<ReasonsResponse>("subscription/cancellation-reasons") as? f8.Success)?.value
}
