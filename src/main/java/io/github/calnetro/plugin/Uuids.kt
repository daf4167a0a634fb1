/*
 * Look up entities and players by UUID through the server; only the entity and online-player
 * lookups can return null.
 */
package io.github.calnetro.plugin

import org.bukkit.OfflinePlayer
import org.bukkit.entity.Entity
import org.bukkit.entity.Player
import java.util.UUID

public fun findEntity(uuid: UUID): Entity? = server.getEntity(uuid)

public fun findOfflinePlayer(uuid: UUID): OfflinePlayer = server.getOfflinePlayer(uuid)

public fun findPlayer(uuid: UUID): Player? = server.getPlayer(uuid)
