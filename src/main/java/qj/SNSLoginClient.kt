package qj

import com.google.gson.Gson
import com.lanvetec.auth.apple.model.AppleUserInformationResponse
import com.lanvetec.domain.model.SNSType
import f8.Outcome
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import sns.SocialSignIn
import java.util.Base64

/**
 * Signs in with Google, Apple or Facebook through the provider's SDK.
 */
class SNSLoginClient(private val gson: Gson = Gson()) {
    /**
     * Emits exactly one value per collection, either Success or Failure.
     */
    fun launchFlow(type: SNSType): Flow<Outcome<SNSAccount>> = flow {
        emit(
            try {
                // Any exception from the provider, or from reading Apple's claims, becomes that
                // single Failure instead of being thrown.
                val account = SocialSignIn.signIn(type.name)
                // Apple gives the email only inside the identity token's claims.
                val email = account.identityToken?.takeIf { type == SNSType.Apple }?.let { appleClaims(it).email }
                    ?: account.email
                f8.Success(SNSAccount(account.token, type, email, account.displayName))
            } catch (e: Exception) {
                f8.Failure(e)
            }
        )
    }

    /** Reads the claims, the identity token's middle part (base64url JSON). */
    private fun appleClaims(identityToken: String): AppleUserInformationResponse {
        // The token needs at least two dot-separated parts. Otherwise this throws and the sign-in
        // ends as a Failure.
        val claims = String(Base64.getUrlDecoder().decode(identityToken.split(".")[1]), Charsets.UTF_8)
        return gson.fromJson(claims, AppleUserInformationResponse::class.java)
    }
}
