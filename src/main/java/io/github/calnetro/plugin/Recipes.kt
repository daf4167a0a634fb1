package io.github.calnetro.plugin

import org.bukkit.Bukkit
import org.bukkit.inventory.Recipe

/**
 * Adds recipe to server.
 *
 * @return Whether successfully added.
 */
fun Recipe.add() = Bukkit.getServer().addRecipe(this)
