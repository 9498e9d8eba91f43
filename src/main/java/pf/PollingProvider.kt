package pf

/** How often a screen polls for new content. */
class PollingProvider
