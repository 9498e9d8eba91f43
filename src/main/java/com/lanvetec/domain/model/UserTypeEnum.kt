/*
 * Lists four user tiers, declared in order from GUEST to PREMIUM.
 */
package com.lanvetec.domain.model

enum class UserTypeEnum {

    GUEST,

    FREE,

    BASIC,

    PREMIUM,
}
