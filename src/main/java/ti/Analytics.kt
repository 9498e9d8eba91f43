package ti

/** The app's analytics. */
class Analytics
