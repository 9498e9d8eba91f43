package to

/** Sent once signing in succeeds: the screen moves on to the user's general info. */
class GeneralInfoEvent
