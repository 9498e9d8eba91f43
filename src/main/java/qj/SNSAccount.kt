package qj

import com.lanvetec.domain.model.SNSType

/** A provider's sign-in, ready to sign in at the backend. */
data class SNSAccount(
    val token: String,
    val type: SNSType,
    val email: String,
    val displayName: String,
)
