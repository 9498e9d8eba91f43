package home

import com.lanvetec.domain.model.UserInfoModel
import kotlin.coroutines.Continuation
import local.StoredUser

/**
 * The home state with the session merged in: [0] the screen's own state, [1] and [3] whether a
 * signed-in account is there, [2] the stored session, [4] the accounts.
 */
class HomeStateCombiner(
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<Unit>?,
) : suspend (Array<Any?>) -> HomeUiState {
    /**
     * The order must match the flows combined; a value of another type throws a cast error.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(values: Array<Any?>): HomeUiState = (values[0] as HomeUiState).copy(
        hasAccount = values[1] as Boolean && values[3] as Boolean,
        isLoggedIn = (values[2] as StoredUser).token.isNotEmpty(),
        accounts = values[4] as List<UserInfoModel>,
    )
}
