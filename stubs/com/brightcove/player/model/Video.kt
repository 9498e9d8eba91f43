// Stand-in for the Brightcove player SDK's Video (not served by any registry here): a playable
// video by its id, enough for the app's own models to hold one.
package com.brightcove.player.model

class Video(val id: String)
