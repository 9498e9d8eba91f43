package com.lanvetec.domain.model

/**
 * How a user signs in: one of the social providers, or General for an email account.
 */
enum class SNSType {
    /**
     * Adding an entry breaks every exhaustive when over SNSType until it handles the new case.
     */
    General,
    Google,
    Apple,
    Facebook
}
