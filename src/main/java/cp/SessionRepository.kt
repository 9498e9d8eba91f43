package cp

import kotlinx.coroutines.flow.Flow

/** The session's details beyond signing in. */
interface SessionRepository {
    /** The phone number the user verified, "" until then. */
    fun currentPhone(): Flow<String>
}
