/*
 * Exposes the StoredUser on the device as the DataStoreManager's data flow, passed on without
 * mapping.
 */
package ti

import kotlinx.coroutines.flow.Flow
import local.DataStoreManager
import local.StoredUser

/**
 * The user's on-device preferences.
 */
class PreferencesRepository(
    val dataStoreManager: DataStoreManager,
) {
    fun getPreferences(): Flow<StoredUser> = dataStoreManager.data
}
