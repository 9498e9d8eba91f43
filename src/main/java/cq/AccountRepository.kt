package cq

import article.Article
import com.lanvetec.data.model.response.ReasonsResponse
import com.lanvetec.domain.model.PrivacyPolicy
import com.lanvetec.domain.model.SNSType
import com.lanvetec.domain.model.TermsAndConditions
import com.lanvetec.domain.model.UserInfoModel
import kotlinx.coroutines.flow.Flow
import settingui.HelpSubCategory

/**
 * The signed-in user's account, and the settings content that comes with it.
 */
interface AccountRepository {
    /** The account, null while nobody is signed in. */
    val account: Flow<UserInfoModel?>

    /** The user's language. */
    val currentLanguage: Flow<String?>

    /** The signed-in user's accounts: none while nobody is signed in. */
    fun observeAccounts(): Flow<List<UserInfoModel>>

    /** The accounts, as the watch screens read them. */
    val flow: Flow<List<UserInfoModel>> get() = observeAccounts()

    /**
     * Same flow as observeAccounts, as are flow and observe.
     */
    fun accountItems(): Flow<List<UserInfoModel>> = observeAccounts()

    /** Whether a signed-in account is there. */
    fun accountState(): Flow<Boolean>

    /** The signed-in user's accounts, as the TV screens list them. */
    fun observe(): Flow<List<UserInfoModel>> = observeAccounts()

    /** Loads the account, its linked social accounts and bookmarks again. */
    suspend fun refreshAccount()

    /** Links the social account signed in with [accessToken] to the user's account. */
    suspend fun connectSns(sns: SNSType, accessToken: String)

    /**
     * The implementation gives all-empty fields, not an error, when the content can't be loaded.
     */
    suspend fun getTermsAndConditions(): TermsAndConditions

    /**
     * Same fallback as getTermsAndConditions.
     */
    suspend fun getPrivacyPolicy(): PrivacyPolicy

    /** The help-centre articles whose title holds the query; none for a blank query. */
    suspend fun searchHelpCenter(query: String): List<Article>

    /** Loads the help centre's sub-categories again. */
    suspend fun refreshHelpCenter()

    /** The sub-categories of category [id] whose title holds the query. */
    suspend fun filterSubCategories(query: String, id: Int): List<HelpSubCategory>

    /**
     * Null whenever the backend's answer is a failure; the error is not reported.
     */
    suspend fun getDeleteAccountSurvey(): ReasonsResponse?

    suspend fun getCancellationReasons(): ReasonsResponse?
}
