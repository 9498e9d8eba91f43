/*
 * Signs a user in at the backend and exposes the stored session as flows. Construction hands any
 * saved token to the API client. login posts the social token, and on success startSession sets
 * the client token, writes the session to the data store and refreshes the profile. The other
 * members read the data store, the user repository or the subscription repository, several
 * filtered so they emit only when the value changes.
 */
package datarepository

import com.lanvetec.data.model.request.VerifySocialLoginWithEmailRequest
import com.lanvetec.data.model.response.LoginResponse
import com.lanvetec.domain.model.LoginModel
import com.lanvetec.domain.model.SNSType
import com.lanvetec.domain.model.UserInfoModel
import f8.Outcome
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import local.DataStoreManager
import local.StoredUser
import network.ApiRepository

/**
 * The app's one auth repository: signs in at the backend and keeps the session in [dataStoreManager].
 */
class AuthRepositoryImpl(
    private val api: ApiRepository,
    val dataStoreManager: DataStoreManager,
    private val userRepository: cp.UserRepository,
    private val subscriptionRepository: cq.SubscriptionRepository,
) : cq.AuthRepository, cp.SessionRepository {
    init {
        // An empty stored token means signed out, so the client gets null rather than an empty
        // token.
        api.token = dataStoreManager.current.token.ifEmpty { null }
    }

    /**
     * A save that leaves the token's emptiness as it was, such as a name change, emits nothing
     * new.
     */
    override val isLoggedIn: Flow<Boolean> =
        dataStoreManager.data.map { it.token.isNotEmpty() }.distinctUntilChanged()

    override val userProfile: Flow<UserInfoModel?> get() = userRepository.profile

    override fun login(token: String, sns: SNSType, email: String, name: String): Flow<Outcome<LoginModel>> = flow {
        val request = VerifySocialLoginWithEmailRequest(accessToken = token, email = email, sns = sns.name)
        // A failure is passed on unchanged; only a success opens a session.
        when (val result = api.post<VerifySocialLoginWithEmailRequest, LoginResponse>("auth/login", request)) {
            is f8.Failure -> emit(result)
            is f8.Success -> emit(f8.Success(startSession(result.value, sns, name)))
        }
    }

    /** Keeps the session the backend opened and loads the user's profile. */
    suspend fun startSession(login: LoginResponse, sns: SNSType, name: String): LoginModel {
        // The client's token is set before the session save and the profile refresh that follow.
        api.token = login.token
        dataStoreManager.save {
            // copy keeps the stored phone, language and other fields. A blank name from the caller
            // falls back to the backend's name, and a null email becomes empty.
            it.copy(
                userId = login.userInfo.userId,
                token = login.token,
                email = login.userInfo.email.orEmpty(),
                name = name.ifBlank { login.userInfo.name.orEmpty() },
                sns = sns.name,
            )
        }
        userRepository.refreshUser()
        // The model carries only the token.
        return LoginModel(login.token)
    }

    /**
     * Emits the stored email each time it takes a new value.
     */
    override fun getFlowCredentials(): Flow<String> = dataStoreManager.data.map { it.email }.distinctUntilChanged()

    override fun currentPhone(): Flow<String> = dataStoreManager.data.map { it.phone }.distinctUntilChanged()

    override fun subscriptionFlow(): Flow<Boolean> = subscriptionRepository.observeSubscription()

    /**
     * Unfiltered: every save emits, even an identical one.
     */
    override fun authData(): Flow<StoredUser> = dataStoreManager.data

    override fun getUserData(): Flow<UserInfoModel?> = userRepository.profile

    override fun getIsSetupProfileSuccess(): Flow<Boolean> =
        dataStoreManager.data.map { it.isSetupProfileSuccess }.distinctUntilChanged()
}
