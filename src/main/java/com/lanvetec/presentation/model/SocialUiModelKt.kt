/*
 * Defines the fixed list of social account options for Google, Apple and Facebook.
 */
@file:JvmName("SocialUiModelKt")

package com.lanvetec.presentation.model

import com.lanvetec.app.R
import com.lanvetec.domain.model.SNSType

/**
 * Each entry starts unlinked; the fields are read-only, so a linked state is shown by copying an
 * entry rather than changing it.
 */
val socials = listOf(
    SocialUiModel(
        name = "Google",
        imageUrl = R.drawable.ic_google,
        sns = SNSType.Google,
        isLinked = false,
    ),
    SocialUiModel(
        name = "Apple",
        imageUrl = R.drawable.ic_apple,
        sns = SNSType.Apple,
        isLinked = false,
    ),
    SocialUiModel(
        name = "Facebook",
        imageUrl = R.drawable.ic_facebook,
        sns = SNSType.Facebook,
        isLinked = false,
    ),
)
