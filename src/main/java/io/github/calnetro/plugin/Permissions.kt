package io.github.calnetro.plugin

import org.bukkit.Bukkit
import org.bukkit.permissions.Permission

/**
 * Registers `this` permission.
 *
 * @receiver Permission to register.
 */
fun Permission.register() = Bukkit.getServer().pluginManager.addPermission(this)
