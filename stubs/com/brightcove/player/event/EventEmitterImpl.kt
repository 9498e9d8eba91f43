// Stand-in for the Brightcove player SDK's EventEmitterImpl (not served by any registry here): the
// player's event bus, which the watch screens create and hand to the player view. No player runs
// here, so it carries no events.
package com.brightcove.player.event

/**
 * Empty here, while the SDK's EventEmitterImpl has on and emit.
 */
class EventEmitterImpl
