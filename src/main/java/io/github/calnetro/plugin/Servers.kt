package io.github.calnetro.plugin

import org.bukkit.Bukkit
import org.bukkit.Server

/** The server this plugin runs on. */
val server: Server get() = Bukkit.getServer()
