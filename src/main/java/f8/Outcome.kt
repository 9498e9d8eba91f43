package f8

/** The result of a call to the backend or a store: [b_2] on success, [a_2] on failure. */
sealed class Outcome<out T>

/** Success, holding the value. */
class b_2<out T>(val a: T) : Outcome<T>()

/** Failure, holding the cause. */
class a_2(val a: Throwable) : Outcome<Nothing>()
