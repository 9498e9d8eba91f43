/*
 * The favourites screen's state: the user's favourite sports, with no default list.
 */
package to

import com.lanvetec.domain.model.sport.Sport

data class FavouriteUiState(
    val favourites: List<Sport>,
)
