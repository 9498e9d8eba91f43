/*
 * Holds the notification list screen state. It starts one NotificationLoadTask on viewModelScope
 * at creation, and that task is given this model, whose repository is internal.
 */
package com.lanvetec.notification.ui.viewmodel

import androidx.lifecycle.viewModelScope

import base.BaseViewModel

import kotlinx.coroutines.launch

import notificationdata.NotificationRepository

import notifications.NotificationListUiState
import notifications.NotificationLoadTask

class NotificationListViewModel(
   internal val notificationRepository: NotificationRepository
) : BaseViewModel<NotificationListUiState>(NotificationListUiState()) {

    init {
        viewModelScope.launch(block = NotificationLoadTask(this, null))
    }
}
