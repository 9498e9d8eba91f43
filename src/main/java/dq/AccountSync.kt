package dq

import cp.UserRepository

/** Loads the account again after an error, so the screen shows what the backend holds. */
class AccountSync(private val userRepository: UserRepository) {
    suspend operator fun invoke(message: String): Any? {
        // The account is loaded again, yet the message still comes back as a failure.
        userRepository.refreshUser()
        return f8.Failure(IllegalStateException(message))
    }
}
