package cq

import com.lanvetec.domain.model.LoginModel
import com.lanvetec.domain.model.SNSType
import com.lanvetec.domain.model.UserInfoModel
import f8.Outcome
import kotlinx.coroutines.flow.Flow
import local.StoredUser

/**
 * Signing in and the signed-in user's credentials.
 */
interface AuthRepository {
    val isLoggedIn: Flow<Boolean>

    val userProfile: Flow<UserInfoModel?>

    /** Signs in at the backend with a provider's token; the user is created on first sign-in. */
    fun login(token: String, sns: SNSType, email: String, name: String): Flow<Outcome<LoginModel>>

    /** The signed-in user's email, "" when nobody is signed in. */
    fun getFlowCredentials(): Flow<String>

    /**
     * UserRepository.saveProfile stores the isSetupProfileSuccess flag only after a successful
     * save.
     */
    fun getIsSetupProfileSuccess(): Flow<Boolean>

    /** The signed-in user's profile as the backend holds it. */
    fun getUserData(): Flow<UserInfoModel?>

    /** The stored session. */
    fun authData(): Flow<StoredUser>

    /** Whether the backend holds an active subscription for the user, asked on each collection. */
    fun subscriptionFlow(): Flow<Boolean>
}
