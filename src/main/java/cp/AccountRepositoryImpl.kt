package cp

import com.lanvetec.domain.model.UserInfoModel
import kotlinx.coroutines.flow.Flow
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
}
