/*
 * Builds the creator's world through the server; a null result throws NullPointerException.
 */
package io.github.calnetro.plugin

import org.bukkit.World
import org.bukkit.WorldCreator

public fun WorldCreator.create(): World = server.createWorld(this)!!
