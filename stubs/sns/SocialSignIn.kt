// Stand-in for the Google, Apple and Facebook sign-in SDKs (sign-in services are not rebuilt here):
// it answers for the provider asked with the account this device is signed in with there, which a
// test sets, and fails when the device has none.
package sns

object SocialSignIn {
    /** The device's account per provider ("Google", "Apple", "Facebook"). */
    val accounts = mutableMapOf<String, SocialAccount>()

    fun signIn(provider: String): SocialAccount =
        accounts[provider] ?: throw IllegalStateException("No $provider account on this device")
}

/**
 * What a provider hands back: its access token, the user's email and name, and, for Apple, the
 * identity token whose claims carry the email.
 */
data class SocialAccount(
    val token: String,
    val email: String = "",
    val displayName: String = "",
    val identityToken: String? = null,
)
