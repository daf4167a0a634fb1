/*
 * An empty Bukkit Listener that public inline code can reach through PublishedApi.
 */
package io.github.calnetro.plugin

import kotlin.PublishedApi
import org.bukkit.event.Listener

@PublishedApi
internal class EmptyListener : Listener
