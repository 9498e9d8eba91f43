package callback

/** What a settings screen hands its host to act on. */
interface ActionCallback
