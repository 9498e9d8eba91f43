/*
 * Keeps the user's session and settings in a private SharedPreferences file and mirrors them in a
 * StateFlow. The flow is filled from the file once, at construction. save transforms the current
 * value, writes every field back and publishes the result. data, observe and current all read that
 * one flow.
 */
package local

import android.content.Context
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update

/**
 * On-device state: the signed-in user, their credentials and language, kept in SharedPreferences
 * and offered as flows. [dataStore] and [userStore] are the two names the screens read it by.
 */
class DataStoreManager(context: Context) {
    private val preferences = context.getSharedPreferences("user_store", Context.MODE_PRIVATE)

    /**
     * Initialised by read(), so preferences must be declared above it.
     */
    private val user = MutableStateFlow(read())

    /**
     * This and userStore both return this same instance.
     */
    val dataStore = this

    val userStore = this

    val data: StateFlow<StoredUser> get() = user

    fun observe(): Flow<StoredUser> = user

    /**
     * The latest value, read without suspending.
     */
    val current: StoredUser get() = user.value

    /**
     * For example, save { it.copy(phone = p) } changes only the phone but still rewrites every
     * key.
     */
    fun save(transform: (StoredUser) -> StoredUser) {
        // Under contention update may run the lambda more than once, and apply() writes to disk
        // asynchronously.
        user.update { old ->
            transform(old).also { new ->
                preferences.edit()
                    .putInt("userId", new.userId)
                    .putString("token", new.token)
                    .putString("email", new.email)
                    .putString("phone", new.phone)
                    .putString("name", new.name)
                    .putString("sns", new.sns)
                    .putString("language", new.language)
                    .putBoolean("isSetupProfileSuccess", new.isSetupProfileSuccess)
                    .putString("uniFiUserName", new.uniFiUserName)
                    .putString("uniFiPassword", new.uniFiPassword)
                    .putString("uniFiKeepLogin", new.uniFiKeepLogin)
                    .apply()
            }
        }
    }

    /**
     * Missing keys fall back to 0, empty strings, false, and "english" for the language; orEmpty
     * turns a null string into an empty one.
     */
    private fun read() = StoredUser(
        userId = preferences.getInt("userId", 0),
        token = preferences.getString("token", "").orEmpty(),
        email = preferences.getString("email", "").orEmpty(),
        phone = preferences.getString("phone", "").orEmpty(),
        name = preferences.getString("name", "").orEmpty(),
        sns = preferences.getString("sns", "").orEmpty(),
        language = preferences.getString("language", "english").orEmpty(),
        isSetupProfileSuccess = preferences.getBoolean("isSetupProfileSuccess", false),
        uniFiUserName = preferences.getString("uniFiUserName", "").orEmpty(),
        uniFiPassword = preferences.getString("uniFiPassword", "").orEmpty(),
        uniFiKeepLogin = preferences.getString("uniFiKeepLogin", "").orEmpty(),
    )
}
