package cp

import com.lanvetec.domain.model.UserInfoModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import local.DataStoreManager
import network.ApiRepository

/**
 * The app's one account repository.
 */
class AccountRepositoryImpl(
    private val api: ApiRepository,
    val dataStoreManager: DataStoreManager,
    private val userRepository: UserRepository,
) : cq.AccountRepository {
    override val account: Flow<UserInfoModel?> get() = userRepository.profile

    override fun observeAccounts(): Flow<List<UserInfoModel>> = account.map { listOfNotNull(it) }

    /** The account, or the empty default while nobody is signed in. */
    fun observeAccount(): Flow<UserInfoModel> = userRepository.profile.map { it ?: UserInfoModel.default }
}
