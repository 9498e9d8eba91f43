package cp

import com.lanvetec.data.model.response.UserInfoResponse
import com.lanvetec.domain.model.UserInfoModel
import f8.Outcome
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.onStart
import local.DataStoreManager
import network.ApiRepository

/**
 * The signed-in user's profile as the backend holds it.
 */
class UserRepository(
    private val api: ApiRepository,
    val dataStoreManager: DataStoreManager,
) {
    private val profileState = MutableStateFlow<UserInfoModel?>(null)

    /** The profile, fetched on first use while someone is signed in; null when nobody is. */
    val profile: Flow<UserInfoModel?> = profileState.onStart {
        // Runs for each new collector, so several collecting at once may each fetch. The fetch
        // completes before the first value is emitted.
        if (profileState.value == null && dataStoreManager.current.token.isNotEmpty()) refreshUser()
    }

    /** Fetches the profile again; a failure leaves the last one in place. */
    suspend fun refreshUser() {
        // Clearing the profile here lets collectors see the sign-out.
        if (dataStoreManager.current.token.isEmpty()) {
            profileState.value = null
            return
        }
        val result = api.get<UserInfoResponse>("user/profile")
        if (result is f8.Success) profileState.value = result.value.toModel()
    }

    /** Saves the profile at the backend; once saved, the profile set-up counts as done. */
    suspend fun saveProfile(fields: Map<String, String>): Outcome<UserInfoModel> =
        when (val result = api.post<Map<String, String>, UserInfoResponse>("user/profile", fields)) {
            is f8.Failure -> result
            is f8.Success -> {
                profileState.value = result.value.toModel()
                // The set-up flag is stored only after a save succeeds, and after the profile
                // state holds the new value.
                dataStoreManager.save { it.copy(isSetupProfileSuccess = true) }
                f8.Success(result.value.toModel())
            }
        }

    /**
     * flag and isExclusive are always fixed; missing strings become empty.
     */
    private fun UserInfoResponse.toModel() = UserInfoModel(
        userId = userId,
        firstName = firstName.orEmpty(),
        lastName = lastName.orEmpty(),
        name = name.orEmpty(),
        birth = birth.orEmpty(),
        email = email.orEmpty(),
        profileImage = profileImage.orEmpty(),
        sns = sns.orEmpty(),
        countryCode = countryCode.orEmpty(),
        flag = "",
        isExclusive = false,
        phone = phone.orEmpty(),
    )
}
