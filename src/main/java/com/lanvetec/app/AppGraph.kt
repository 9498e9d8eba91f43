/*
 * Builds the app's shared dependencies from three roots: one backend client, one DataStore manager
 * and one Room database. Every repository and store is then wired from those roots and from
 * repositories declared above it. Property initialisers run top to bottom, so a repository must
 * stay below everything it takes. AppViewModelFactory reads these properties to build view models.
 * get() keeps one cached graph and builds a new one only for a different application context.
 */
package com.lanvetec.app

import android.content.Context
import android.provider.Settings
import androidx.room.Room
import com.lanvetec.datasource.db.SpotvDatabase
import cp.AccountRepositoryImpl
import cp.LocalizationRepository
import cp.UniFiUserRepository
import cp.UserRepository
import cq.ContentRepository
import cq.SubscriptionRepository
import data.CategoryRepository
import data.ChargeRepository
import data.PlanRepository
import datarepository.AuthRepositoryImpl
import dq.OtpApi
import dq.SessionStore as OtpSessionStore
import gr.BillingClientWrapper
import local.DataStoreManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import network.ApiRepository
import notificationdata.NotificationRepository
import qj.SNSLoginClient
import repository.LeagueRepository
import repository.SearchRepository
import store.StoreBillingClient
import pf.CountryRepository
import prefs.AppPreferences
import prefs.UserPreferences
import scope.AppScope
import ti.FavouriteRepository
import ti.PreferenceStore
import ti.SettingsRepository
import ti.SessionStore
import ti.PreferencesRepository

/**
 * The app's object graph, created once: the backend client, the on-device store and the
 * repositories every screen shares.
 */
class AppGraph(val context: Context) {
    /**
     * The backend base URL is read from the app's string resources, not written here.
     */
    val api = ApiRepository(context.getString(R.string.api_base_url))
    val dataStoreManager = DataStoreManager(context)
    /**
     * When an older database file is opened, Room chains the listed migrations to reach the
     * current version. A version gap that none of them covers makes opening the database fail.
     */
    val database: SpotvDatabase = Room.databaseBuilder(context, SpotvDatabase::class.java, "lanvetec.db")
        .addMigrations(
            SpotvDatabase.emptyAdapter,
            SpotvDatabase.migrationVersion1,
            SpotvDatabase.migrationVersion2,
            SpotvDatabase.migrationVersion3
        )
        .build()
    val userRepository = UserRepository(api, dataStoreManager)
    val subscriptionRepository = SubscriptionRepository(api, database)
    /**
     * This is declared after userRepository and subscriptionRepository because it takes both, and
     * initialisers run in declaration order.
     */
    val authRepository = AuthRepositoryImpl(api, dataStoreManager, userRepository, subscriptionRepository)
    val accountRepository = AccountRepositoryImpl(api, dataStoreManager, userRepository)
    val localizationRepository = LocalizationRepository(api, dataStoreManager)
    val uniFiUserRepository = UniFiUserRepository(api, dataStoreManager, authRepository)
    val preferencesRepository = PreferencesRepository(dataStoreManager)
    val snsLoginClient = SNSLoginClient()
    val contentRepository = ContentRepository(api)
    val storeBillingClient = StoreBillingClient()
    val billingClientWrapper = BillingClientWrapper(storeBillingClient, database)
    val preferenceStore = PreferenceStore(dataStoreManager)
    val sessionStore = SessionStore(dataStoreManager)
    val countryRepository = CountryRepository(api, database)
    val favouriteRepository = FavouriteRepository(api)
    val settingsRepository = SettingsRepository(dataStoreManager)
    val otpApi = OtpApi(api)
    val planRepository = PlanRepository(subscriptionRepository)
    val chargeRepository = ChargeRepository(api)
    val categoryRepository = CategoryRepository(api)
    val leagueRepository = LeagueRepository(api, contentRepository)
    val searchRepository = SearchRepository(api)
    val appPreferences = AppPreferences(dataStoreManager)
    val userPreferences = UserPreferences(dataStoreManager)
    /**
     * The SupervisorJob keeps one failing child coroutine from cancelling the rest of this scope.
     * Work runs on the Default dispatcher.
     */
    val appScope = AppScope(CoroutineScope(SupervisorJob() + Dispatchers.Default))
    /**
     * The OTP session store also takes the device's ANDROID_ID; orEmpty() turns a null result into
     * an empty string.
     */
    val otpSessionStore = OtpSessionStore(
        dataStoreManager,
        Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID).orEmpty()
    )
    val notificationRepository = NotificationRepository(api)

    companion object {
        // Together with the synchronized block in get(), this makes a graph built on one thread
        // visible to the others.
        @Volatile
        private var instance: AppGraph? = null

        /** The graph of this application, created on first use. */
        fun get(context: Context): AppGraph = synchronized(this) {
            // The cached graph is reused only when it holds the very same application-context
            // object. Otherwise a new graph, with new repositories and a new database builder,
            // replaces it.
            instance?.takeIf { it.context === context.applicationContext }
                ?: AppGraph(context.applicationContext).also { instance = it }
        }
    }
}
