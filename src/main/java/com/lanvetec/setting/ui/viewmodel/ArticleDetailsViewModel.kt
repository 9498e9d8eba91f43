/*
 * Rebuilds a single article from a JSON string passed through the saved navigation arguments.
 */
package com.lanvetec.setting.ui.viewmodel

import androidx.lifecycle.SavedStateHandle
import article.Article
import base.BaseViewModel
import com.google.gson.Gson
import dagger.hilt.android.lifecycle.HiltViewModel
import repository.AccountRepository
import settingui.ArticleDetailsUiState
import javax.inject.Inject

// ArticleDetails - Single article viewing
@HiltViewModel
class ArticleDetailsViewModel @Inject constructor(
    private val accountRepository: AccountRepository,
    savedStateHandle: SavedStateHandle
) : BaseViewModel<ArticleDetailsUiState>(ArticleDetailsUiState()) {

    /**
     * The "parcel" argument must hold an `Article` serialized as JSON. It is parsed once, at
     * construction.
     */
    val article: Article = Gson().fromJson(savedStateHandle.get<String>("parcel"), Article::class.java)
}
