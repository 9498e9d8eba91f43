package f8

/** The result of a call to the backend or a store: [Success] on success, [Failure] on failure. */
sealed class Outcome<out T>

/** Success, holding the value. */
class Success<out T>(val value: T) : Outcome<T>()

/** Failure, holding the cause. */
class Failure(val error: Throwable) : Outcome<Nothing>()
