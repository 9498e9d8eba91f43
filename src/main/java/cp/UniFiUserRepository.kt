/*
 * Signs in with a UniFi user name and password, then stores those credentials on the device. The
 * session is then started through AuthRepositoryImpl.
 */
package cp

import com.lanvetec.data.model.response.LoginResponse
import com.lanvetec.domain.model.LoginModel
import com.lanvetec.domain.model.SNSType
import datarepository.AuthRepositoryImpl
import f8.Outcome
import local.DataStoreManager
import local.StoredUser
import network.ApiRepository

/**
 * Signing in with a UniFi account, whose user name and password the device keeps.
 */
class UniFiUserRepository(
    private val api: ApiRepository,
    private val dataStoreManager: DataStoreManager,
    private val authRepository: AuthRepositoryImpl,
) {
    /** The UniFi user the device keeps. */
    fun storedUser(): StoredUser = dataStoreManager.current

    suspend fun signIn(password: String?, userName: String?, keepLogin: String?): Outcome<LoginModel> {
        // Null arguments are sent as empty strings.
        val request = mapOf("userName" to userName.orEmpty(), "password" to password.orEmpty(), "keepLogin" to keepLogin.orEmpty())
        // A Failure is returned as it came.
        return when (val result = api.post<Map<String, String>, LoginResponse>("auth/unifi", request)) {
            is f8.Failure -> result
            is f8.Success -> {
                // The credentials are saved only after the backend accepts them, and before the
                // session starts.
                dataStoreManager.save { it.copy(uniFiUserName = userName.orEmpty(), uniFiPassword = password.orEmpty(), uniFiKeepLogin = keepLogin.orEmpty()) }
                f8.Success(authRepository.startSession(result.value, SNSType.General, ""))
            }
        }
    }
}
