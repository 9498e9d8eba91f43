/*
 * Loads one list of games for a browse screen chosen by the matchType argument, alongside the
 * sport title, localization, subscription flag and purchases in WatchListState. Init reads the
 * arguments, starts the observers and launches at most one loader picked by MatchType. Each loader
 * makes a single repository call for the current page and writes its list once. The subscription,
 * billing and localization streams keep updating the state for the life of viewModelScope.
 */
package com.lanvetec.watch.ui.viewmodel

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import at.WatchListState
import com.lanvetec.domain.model.MatchType
import com.lanvetec.domain.model.SNSType
import cp.LocalizationRepository
import cq.AccountRepository
import cq.ContentRepository
import cq.SubscriptionRepository
import gr.BillingClientWrapper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import cq.toGamesUiModel
import cq.toLiveGameUiModel
import cq.toUpComingGameUiModel
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import lq.Localization
import lq.LoadJob
import wo.BaseViewModel

class WatchListViewModel(
    savedStateHandle: SavedStateHandle,
    localizationRepository: LocalizationRepository,
    private val accountRepository: AccountRepository,
    private val contentRepository: ContentRepository,
    private val subscriptionRepository: SubscriptionRepository,
    private val billingClientWrapper: BillingClientWrapper,
    ) : BaseViewModel<WatchListState>(
    WatchListState(false, false, emptyList(), emptyList(), emptyList(), null, SNSType.General, "", "", emptyList())
) {
    private val gameCategoryId: Int
    private val gameLeagueId: Int
    private val matchType: String
    private var page: Int = 1
    val profiles: StateFlow<List<*>>

    private var loadJob: LoadJob? = null

    init {
        // All three keys are required; a missing one makes the !! throw while constructing.
        gameCategoryId = savedStateHandle.get<Number>("gameCategoryId")!!.toInt()
        gameLeagueId = savedStateHandle.get<Number>("gameLeagueId")!!.toInt()
        matchType = savedStateHandle.get<String>("matchType")!!

        profiles = accountRepository.flow.stateIn(
            viewModelScope,
            SharingStarted.WhileSubscribed(5000),
            emptyList(),
        )

        // Collected on viewModelScope's default Main dispatcher rather than IO, so localization
        // updates run on the main thread.
        localizationRepository.observe()
            .onEach { newLocalization ->
                updateLocalization(localizationRepository, newLocalization)
            }
            .launchIn(viewModelScope)

        viewModelScope.launch(Dispatchers.IO) {
            loadCategory()
        }

        // LIVE fills lives, UPCOMING fills upComings, and LEAGUE, LATEST and EXPLORE fill games.
        // Any other value starts no loader, so no list is fetched.
        when(MatchType.fromString(matchType)) {
            MatchType.LIVE -> viewModelScope.launch(Dispatchers.IO) {
                observeLive()
            }
            MatchType.UPCOMING -> viewModelScope.launch(Dispatchers.IO) {
                observeUpcoming()
            }
            MatchType.LEAGUE -> viewModelScope.launch(Dispatchers.IO) {
                observeLeague()
            }
            MatchType.LATEST, MatchType.EXPLORE -> viewModelScope.launch(Dispatchers.IO) {
                observeLatest()
            }
            else -> {

            }
        }

        viewModelScope.launch(Dispatchers.IO) {
            observeSubscriptions()
        }

        viewModelScope.launch(Dispatchers.IO) {
            observeBilling()
        }
    }

    private suspend fun loadCategory() {
        val title = contentRepository.getSportName(gameCategoryId)
        mutableState.update { it.copy(title = title) }
    }

    private suspend fun observeLive() {
        // A category-scoped query with league 0; the third argument is a status filter whose value
        // differs per loader.
        val games = contentRepository.getGames(gameCategoryId, 0, 1, page, PAGE_SIZE)
        mutableState.update { it.copy(isLoading = false, lives = games.map { game -> game.toLiveGameUiModel() }) }
    }

    private suspend fun observeUpcoming() {
        val games = contentRepository.getGames(gameCategoryId, 0, 2, page, PAGE_SIZE)
        mutableState.update { it.copy(isLoading = false, upComings = games.map { game -> game.toUpComingGameUiModel() }) }
    }

    /** The league's matches, whatever their status. */
    private suspend fun observeLeague() {
        // Queried by league with category 0 and a null status filter, unlike the category loaders,
        // which each pass a number.
        val games = contentRepository.getGames(0, gameLeagueId, null, page, PAGE_SIZE)
        mutableState.update { it.copy(isLoading = false, games = games.map { game -> game.toGamesUiModel() }) }
    }

    private suspend fun observeLatest() {
        // Same category query as the live and upcoming loaders, but with filter 0, and the result
        // goes into the shared games list.
        val games = contentRepository.getGames(gameCategoryId, 0, 0, page, PAGE_SIZE)
        mutableState.update { it.copy(isLoading = false, games = games.map { game -> game.toGamesUiModel() }) }
    }

    private fun updateLocalization(localizationRepository: LocalizationRepository, localization: Localization) {
        mutableState.update { it.copy(localization = localization) }
    }

    /**
     * The flag follows the subscription stream and is replaced on every emission.
     */
    private suspend fun observeSubscriptions() {
        subscriptionRepository.observeSubscription().collect { active -> mutableState.update { it.copy(hasSubscription = active) } }
    }

    private suspend fun observeBilling() {
        billingClientWrapper.observePurchases().collect { purchases -> mutableState.update { it.copy(purchases = purchases) } }
    }

    override fun release() {
        loadJob = null
    }

    private companion object {
        /**
         * One page size for every loader, so page 1 requests the first 20 games.
         */
        const val PAGE_SIZE = 20
    }
}
