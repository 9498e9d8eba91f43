/*
 * Lists three live states; each Schedule holds one in its liveStatus field.
 */
package com.lanvetec.domain.model.schedule

enum class LiveStatus {
    ONGOING,
    UPCOMING,
    COMPLETED
}
