package pf

import com.lanvetec.data.model.entity.CountryEntity
import com.lanvetec.data.model.response.CountryResponse
import com.lanvetec.datasource.db.SpotvDatabase
import com.lanvetec.domain.model.CountryCode
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import network.ApiRepository

/**
 * The countries to pick from: fetched from the backend into the database, read from there, so the
 * last list stays when the backend cannot be reached.
 */
class CountryRepository(
    private val api: ApiRepository,
    private val database: SpotvDatabase,
) {
    fun observeCountries(): Flow<List<CountryCode>> = flow {
        // A failed fetch is ignored, and the list already stored is still emitted.
        val result = api.get<List<CountryResponse>>("countries")
        if (result is f8.Success) {
            // Every fetched country is stored with 1 as its last field.
            database.countryDao().insertCountries(result.value.map { CountryEntity(it.id, it.code, it.dialCode, it.name, 1) })
        }
        // Emits once per collection. The flag comes from the stored code: "kr" gives U+1F1F0
        // U+1F1F7, and characters that are not letters are dropped.
        emit(database.countryDao().getActiveCountries().map { CountryCode(it.id, it.countryCode, it.countryName, flagOf(it.code)) })
    }

    /** The flag emoji of a two-letter country code, made of its regional indicator letters. */
    private fun flagOf(code: String): String =
        code.uppercase().filter { it in 'A'..'Z' }.map { String(Character.toChars(0x1F1E6 + (it - 'A'))) }.joinToString("")
}
