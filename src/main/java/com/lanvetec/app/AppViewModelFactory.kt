/*
 * Turns a ViewModelProvider request into a constructed view model. The public create copies the
 * navigation arguments into a new SavedStateHandle. The private create then matches the requested
 * class's fully qualified name and calls that constructor, using repositories from AppGraph.
 * Repositories come from the one graph, so every view model shares the same instances. Helpers
 * such as Navigator, Router, ConnectionManager and the OTP senders and verifiers are built new for
 * each view model. A class with no branch fails with IllegalArgumentException.
 */
package com.lanvetec.app

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.DEFAULT_ARGS_KEY
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import ab.ScheduleNavigator
import androidx.lifecycle.viewmodel.CreationExtras
import com.lanvetec.home.ui.viewmodel.HomeViewModel
import com.lanvetec.notification.ui.viewmodel.NotificationListViewModel
import com.lanvetec.payment.mobile.viewmodel.PaymentSuccessViewModel
import com.lanvetec.payment.mobile.viewmodel.PaymentViewModel
import com.lanvetec.payment.mobile.viewmodel.SubscriptionDetailViewModel
import com.lanvetec.presentation.tvUi.tvLogin.LoginViewModel as TvLoginScreenViewModel
import com.lanvetec.presentation.viewmodel.OtpViewModel
import com.lanvetec.setting.ui.viewmodel.AboutAppViewModel
import com.lanvetec.setting.ui.viewmodel.AccountContentsViewModel
import com.lanvetec.setting.ui.viewmodel.AccountManagementViewModel
import com.lanvetec.setting.ui.viewmodel.AccountSettingViewModel
import com.lanvetec.setting.ui.viewmodel.ArticleDetailsViewModel
import com.lanvetec.setting.ui.viewmodel.DeleteAccountSurveyViewModel
import com.lanvetec.setting.ui.viewmodel.EditProfileViewModel
import com.lanvetec.setting.ui.viewmodel.HelpCenterViewModel
import com.lanvetec.setting.ui.viewmodel.LanguageViewModel
import com.lanvetec.setting.ui.viewmodel.ResetPasswordViewModel
import com.lanvetec.setting.ui.viewmodel.SubCategoryViewModel
import com.lanvetec.setting.ui.viewmodel.SubscriptionCancellationViewModel
import com.lanvetec.setting.ui.viewmodel.SubscriptionPlanViewModel
import com.lanvetec.setting.ui.viewmodel.TvLoginViewModel
import com.lanvetec.search.mobile.ui.viewmodel.BrowseViewModel
import com.lanvetec.search.mobile.ui.viewmodel.LeagueDetailViewModel
import com.lanvetec.search.mobile.ui.viewmodel.LeagueRoundVodDetailViewModel
import com.lanvetec.search.mobile.ui.viewmodel.SearchViewModel
import com.lanvetec.search.mobile.ui.viewmodel.SportCategoryDetailViewModel
import com.lanvetec.tv.ui.viewmodel.HomeViewModel as TvHomeViewModel
import com.lanvetec.tv.ui.viewmodel.OkButtonSearchViewModel
import com.lanvetec.watch.tvUi.viewModel.TvReelsViewModel
import com.lanvetec.watch.tvUi.viewModel.TvTrailerViewModel
import com.lanvetec.watch.tvUi.viewModel.TvViewAllViewModel
import com.lanvetec.watch.tvUi.viewModel.TvWatchViewModel
import com.lanvetec.watch.ui.viewmodel.ReelsViewModel
import com.lanvetec.watch.ui.viewmodel.UpComingWatchViewModel
import com.lanvetec.watch.ui.viewmodel.WatchListViewModel
import com.lanvetec.watch.ui.viewmodel.WatchViewModel
import com.lanvetec.schedule.mobile.ui.viewmodel.ScheduleViewModel
import dq.AccountSync
import dq.CodeSender
import dq.EmailOtpSender
import dq.EmailVerifier
import dq.LoginRepository
import dq.OtpSender
import dq.PhoneVerifier
import dq.PushRegistrar
import dq.ScheduleClock
import qj.TimerRepository
import ti.Analytics
import hs.ScheduleRouter
import ib.ConnectionManager
import navigation.Navigator
import navigation.Router
import network.NetworkHelper
import pf.PollingProvider
import com.lanvetec.auth.mobile.ui.viewmodel.CreatePasswordViewModel
import com.lanvetec.auth.mobile.ui.viewmodel.EmailInputViewModel
import com.lanvetec.auth.mobile.ui.viewmodel.FavouriteViewModel
import com.lanvetec.auth.mobile.ui.viewmodel.LoginViewModel
import com.lanvetec.auth.mobile.ui.viewmodel.ProfileGeneralInfoViewModel
import com.lanvetec.auth.mobile.ui.viewmodel.OldUserResetPasswordViewModel
import com.lanvetec.auth.mobile.ui.viewmodel.SetupProfileSuccessViewModel
import com.lanvetec.auth.mobile.ui.viewmodel.SignUpWithSocialViewModel
import com.lanvetec.auth.mobile.ui.viewmodel.SubscriptionViewModel
import com.lanvetec.auth.mobile.ui.viewmodel.SummaryViewModel
import com.lanvetec.auth.mobile.ui.viewmodel.UniFiLoginViewModel
import com.lanvetec.auth.mobile.ui.viewmodel.WelcomeViewModel

/**
 * Builds every view model with its real arguments from the app's graph; navigation arguments come
 * as the default args bundle and reach the view model through its SavedStateHandle.
 */
class AppViewModelFactory(
    private val application: Application,
    private val graph: AppGraph,
) : ViewModelProvider.Factory {
    /**
     * The unchecked cast holds because each branch builds exactly the class whose name it matched.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
        // With no default args, an empty Bundle is used, so every read from the handle returns
        // null.
        val args = extras[DEFAULT_ARGS_KEY] ?: Bundle()
        // Each bundle key becomes an entry in the handle's initial map, with its stored value. The
        // untyped Bundle.get is deprecated, hence the suppression. For example, a bundle holding
        // planId "7" gives a handle where get<String>("planId") returns "7".
        val handle = SavedStateHandle(args.keySet().associateWith { @Suppress("DEPRECATION") args.get(it) })
        // Dispatch is by the Java class name, which is the same string each branch compares
        // against.
        return create(modelClass.name, handle) as T
    }

    /**
     * with(graph) lets each branch name the graph's properties directly. Matching is on the exact
     * qualified name, so the aliased TvLoginScreenViewModel and TvHomeViewModel have their own
     * branches, separate from the mobile LoginViewModel and HomeViewModel.
     */
    private fun create(name: String, handle: SavedStateHandle): ViewModel = with(graph) {
        when (name) {
            // This is the only branch that passes the Application itself; the others take graph
            // members or new helpers.
            WelcomeViewModel::class.java.name ->
                WelcomeViewModel(application, snsLoginClient, authRepository, accountRepository, localizationRepository)
            EmailInputViewModel::class.java.name -> EmailInputViewModel(authRepository, localizationRepository)
            UniFiLoginViewModel::class.java.name -> UniFiLoginViewModel(authRepository, uniFiUserRepository)
            SetupProfileSuccessViewModel::class.java.name -> SetupProfileSuccessViewModel(authRepository)
            LoginViewModel::class.java.name -> LoginViewModel(authRepository, userRepository)
            SignUpWithSocialViewModel::class.java.name -> SignUpWithSocialViewModel(userRepository)
            CreatePasswordViewModel::class.java.name -> CreatePasswordViewModel(preferencesRepository)
            OldUserResetPasswordViewModel::class.java.name -> OldUserResetPasswordViewModel(accountRepository, authRepository)
            // A new ScheduleNavigator, ScheduleClock and ScheduleRouter are built for each
            // schedule view model, next to the graph's shared repositories.
            ScheduleViewModel::class.java.name -> ScheduleViewModel(
                ScheduleNavigator(), ScheduleClock(), ScheduleRouter(), contentRepository, authRepository,
                accountRepository, localizationRepository, subscriptionRepository, billingClientWrapper
            )
            NotificationListViewModel::class.java.name -> NotificationListViewModel(notificationRepository)
            // A new ConnectionManager is built for each subscription view model.
            SubscriptionViewModel::class.java.name ->
                SubscriptionViewModel(subscriptionRepository, ConnectionManager(), billingClientWrapper, localizationRepository)
            // selectPlan runs before the constructor, so the repository's selected plan is already
            // set when SummaryViewModel is built. For example, planId "12" sets selectedPlanId to
            // 12. A missing planId leaves the selection unchanged, and a non-numeric one makes
            // toInt throw during creation. preferenceStore fills two parameter positions.
            SummaryViewModel::class.java.name -> selectPlan(handle).let { SummaryViewModel(
                subscriptionRepository, preferenceStore, preferenceStore, sessionStore, billingClientWrapper, localizationRepository
            ) }
            // Profile setup takes the most repositories of the auth screens: country and favourite
            // lists as well as the auth, account and user repositories.
            ProfileGeneralInfoViewModel::class.java.name -> ProfileGeneralInfoViewModel(
                preferencesRepository, countryRepository, favouriteRepository, authRepository, accountRepository,
                userRepository, localizationRepository
            )
            FavouriteViewModel::class.java.name -> FavouriteViewModel(favouriteRepository, settingsRepository)
            // The one otpSessionStore is passed on its own and inside every sender, verifier,
            // LoginRepository and PushRegistrar built here, so they all read and write the same
            // session. Analytics, TimerRepository and AccountSync are new for each instance.
            OtpViewModel::class.java.name -> OtpViewModel(
                otpSessionStore, OtpSender(otpApi, otpSessionStore), EmailOtpSender(otpApi, otpSessionStore), LoginRepository(otpApi, otpSessionStore),
                PhoneVerifier(otpApi, otpSessionStore), EmailVerifier(otpApi, otpSessionStore), Analytics(), TimerRepository(),
                CodeSender(otpApi, otpSessionStore), AccountSync(userRepository), PushRegistrar(otpApi, otpSessionStore),
                authRepository, localizationRepository
            )
            // This constructor takes only Unit, with no repositories.
            TvLoginScreenViewModel::class.java.name -> TvLoginScreenViewModel(Unit)
            TvLoginViewModel::class.java.name -> TvLoginViewModel(accountRepository)
            // This follows the same order as the summary branch: the plan from the handle is
            // selected first. planRepository fills two parameter positions.
            SubscriptionDetailViewModel::class.java.name -> selectPlan(handle).let { SubscriptionDetailViewModel(
                subscriptionRepository, planRepository, planRepository, chargeRepository, billingClientWrapper, localizationRepository
            ) }
            PaymentSuccessViewModel::class.java.name -> PaymentSuccessViewModel(authRepository)
            PaymentViewModel::class.java.name -> PaymentViewModel()
            BrowseViewModel::class.java.name -> BrowseViewModel(categoryRepository, billingClientWrapper, localizationRepository)
            // This view model receives the handle built from the navigation arguments, as do the
            // league, article, sub-category, cancellation and watch-related branches. The other
            // branches do not get it.
            SportCategoryDetailViewModel::class.java.name -> SportCategoryDetailViewModel(
                categoryRepository, leagueRepository, subscriptionRepository, accountRepository, localizationRepository,
                billingClientWrapper, handle
            )
            LeagueDetailViewModel::class.java.name -> LeagueDetailViewModel(
                handle, leagueRepository, localizationRepository, accountRepository, subscriptionRepository, billingClientWrapper
            )
            LeagueRoundVodDetailViewModel::class.java.name -> LeagueRoundVodDetailViewModel(
                handle, leagueRepository, localizationRepository, accountRepository, subscriptionRepository, billingClientWrapper
            )
            SearchViewModel::class.java.name -> SearchViewModel(
                searchRepository, subscriptionRepository, accountRepository, localizationRepository, billingClientWrapper
            )
            AboutAppViewModel::class.java.name -> AboutAppViewModel(userRepository)
            AccountContentsViewModel::class.java.name -> AccountContentsViewModel(accountRepository)
            // This branch also receives the raw api client, not only repositories built on it.
            AccountManagementViewModel::class.java.name ->
                AccountManagementViewModel(authRepository, accountRepository, api, appPreferences, subscriptionRepository)
            AccountSettingViewModel::class.java.name -> AccountSettingViewModel(accountRepository, userRepository)
            ArticleDetailsViewModel::class.java.name -> ArticleDetailsViewModel(accountRepository, handle)
            // This receives the graph's appScope, created once with the graph rather than per view
            // model. It also gets a new NetworkHelper.
            EditProfileViewModel::class.java.name -> EditProfileViewModel(
                appScope, userPreferences, NetworkHelper(), accountRepository, userRepository, authRepository, localizationRepository
            )
            LanguageViewModel::class.java.name -> LanguageViewModel(accountRepository, localizationRepository)
            ResetPasswordViewModel::class.java.name -> ResetPasswordViewModel(accountRepository)
            HelpCenterViewModel::class.java.name -> HelpCenterViewModel(accountRepository)
            SubCategoryViewModel::class.java.name -> SubCategoryViewModel(accountRepository, handle)
            DeleteAccountSurveyViewModel::class.java.name -> DeleteAccountSurveyViewModel(accountRepository)
            SubscriptionCancellationViewModel::class.java.name -> SubscriptionCancellationViewModel(accountRepository, handle)
            SubscriptionPlanViewModel::class.java.name ->
                SubscriptionPlanViewModel(subscriptionRepository, billingClientWrapper, localizationRepository)
            // subscriptionRepository fills two parameter positions here.
            HomeViewModel::class.java.name -> HomeViewModel(
                userPreferences, categoryRepository, subscriptionRepository, contentRepository, subscriptionRepository,
                billingClientWrapper, authRepository, accountRepository, localizationRepository
            )
            // Router and Navigator are new for this instance. Every Navigator in this factory is
            // built per view model, so no two view models share one.
            TvHomeViewModel::class.java.name -> TvHomeViewModel(
                appPreferences, authRepository, Router(), accountRepository, contentRepository, Navigator()
            )
            OkButtonSearchViewModel::class.java.name -> OkButtonSearchViewModel(Navigator(), handle)
            WatchViewModel::class.java.name -> WatchViewModel(
                handle, localizationRepository, accountRepository, contentRepository, subscriptionRepository, billingClientWrapper
            )
            // A new PollingProvider is built for each reels view model.
            ReelsViewModel::class.java.name -> ReelsViewModel(PollingProvider(), contentRepository, handle)
            UpComingWatchViewModel::class.java.name -> UpComingWatchViewModel(
                handle, localizationRepository, accountRepository, contentRepository, subscriptionRepository, billingClientWrapper
            )
            WatchListViewModel::class.java.name -> WatchListViewModel(
                handle, localizationRepository, accountRepository, contentRepository, subscriptionRepository, billingClientWrapper
            )
            TvViewAllViewModel::class.java.name -> TvViewAllViewModel(contentRepository, accountRepository, localizationRepository, handle)
            TvTrailerViewModel::class.java.name -> TvTrailerViewModel(contentRepository, accountRepository, subscriptionRepository, handle)
            // A new Analytics instance is created here as well, as in the OTP branch.
            TvReelsViewModel::class.java.name -> TvReelsViewModel(Navigator(), contentRepository, Analytics(), handle)
            // Like the TV login branch, this constructor takes only Unit.
            TvWatchViewModel::class.java.name -> TvWatchViewModel(Unit)
            else -> throw IllegalArgumentException("Unknown view model $name")
        }
    }

    /** The plan the plans screen navigated with becomes the one the summary and detail screens load. */
    private fun selectPlan(handle: SavedStateHandle) =
        handle.get<String>("planId")?.let { graph.subscriptionRepository.selectedPlanId = it.toInt() }
}
