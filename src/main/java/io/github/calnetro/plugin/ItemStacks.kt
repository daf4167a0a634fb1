package io.github.calnetro.plugin

import org.bukkit.Bukkit
import org.bukkit.inventory.ItemStack
import org.bukkit.inventory.Recipe

/** Returns a collection of all recipes with `this` as the result. */
val ItemStack.recipes: List<Recipe> get() = Bukkit.getServer().getRecipesFor(this)

/** @return whether `this` stack is filled up. */
fun ItemStack.isFilledUp() = maxStackSize == amount
