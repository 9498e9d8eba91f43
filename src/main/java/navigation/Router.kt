package navigation

/** The TV screens' routes. */
class Router
