package cq

import com.lanvetec.domain.model.UserInfoModel
import kotlinx.coroutines.flow.Flow

/**
 * The signed-in user's account.
 */
interface AccountRepository {
    /** The account, null while nobody is signed in. */
    val account: Flow<UserInfoModel?>

    /** The signed-in user's accounts: none while nobody is signed in. */
    fun observeAccounts(): Flow<List<UserInfoModel>>
}
