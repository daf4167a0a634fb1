/*
 * Top-level helpers that look up materials, worlds, players and plugin commands by name through
 * the server, and that rework strings by parsing UUIDs, translating '&' color codes and filling
 * %key% placeholders. The placeholders function feeds each pair in turn through placeholder, which
 * replaces %key% with the value's toString.
 */
package io.github.calnetro.plugin

import org.bukkit.ChatColor
import org.bukkit.Material
import org.bukkit.OfflinePlayer
import org.bukkit.World
import org.bukkit.command.PluginCommand
import org.bukkit.entity.Player
import org.bukkit.permissions.Permission
import java.util.UUID

/**
 * The key is split at its last ':', so "minecraft:stone" gives ("minecraft", "stone"). With no ':'
 * the namespace is minecraft, so "stone" gives ("minecraft", "stone").
 */
public fun findMaterialByKey(key: String): Material? =
    findMaterialByKey(key.substringBeforeLast(':', "minecraft") to key.substringAfterLast(':'))

/**
 * Returns null instead of throwing when name matches no constant of T; the match is
 * case-sensitive, so "STONE" can match where "stone" does not.
 */
public inline fun <reified T : Enum<T>> enumValueOrNullOf(name: String): T? = runCatching { enumValueOf<T>(name) }.getOrNull()

public fun findWorld(name: String): World? = server.getWorld(name)

public fun String.placeholders(vararg pairs: Pair<String, Any>): String {
    var string = this
    // Pairs are applied in order, so later pairs also rewrite earlier values: "Hi
    // %a%".placeholders("a" to "%b%", "b" to 1) gives "Hi 1".
    pairs.forEach { string = string.placeholder(it) }
    return string
}

/**
 * The name match here is case-sensitive, unlike findPlayer by name, and a player whose name is
 * null never matches.
 */
public fun findOfflinePlayer(name: String): OfflinePlayer? = server.offlinePlayers.firstOrNull { it.name == name }

/**
 * Ignores case and returns the first match in the online list's iteration order.
 */
public fun findPlayer(name: String): Player? = server.onlinePlayers.toList().firstOrNull { it.name.equals(name, true) }

public fun String.toUuid(): UUID = UUID.fromString(this)

/**
 * Only a malformed string yields null; any other exception still propagates.
 */
public fun String.toUuidOrNull(): UUID? = try {
    toUuid()
} catch (ignored: IllegalArgumentException) {
    null
}

public fun broadcast(message: String): Int = server.broadcastMessage(message)

public fun broadcast(message: String, permission: Permission): Int = broadcast(message, permission.name)

public fun broadcast(message: String, permission: String): Int = server.broadcast(message, permission)

public fun String.colorize(): String = ChatColor.translateAlternateColorCodes('&', this)

public fun matchPlayer(name: String): List<Player> = server.matchPlayer(name)

public fun findPluginCommand(name: String): PluginCommand? = server.getPluginCommand(name)

/**
 * Every occurrence is replaced, so "%n% and %n%".placeholder("n", 2) gives "2 and 2".
 */
public fun String.placeholder(key: String, value: Any): String = replace("%$key%", value.toString())

public fun String.placeholder(pair: Pair<String, Any>): String = placeholder(pair.first, pair.second)
