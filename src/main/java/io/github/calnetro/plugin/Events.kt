/*
 * Cancels events that are also Cancellable by setting their cancelled flag.
 */
package io.github.calnetro.plugin

import org.bukkit.event.Cancellable
import org.bukkit.event.Event

fun <T> T.cancel() where T : Event, T : Cancellable {
    setCancelled(true)
}
