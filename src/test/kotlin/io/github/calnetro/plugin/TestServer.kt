package io.github.calnetro.plugin

import java.util.concurrent.atomic.AtomicInteger
import org.bukkit.Bukkit
import org.bukkit.Server
import org.bukkit.entity.Player
import org.bukkit.plugin.Plugin
import org.bukkit.plugin.java.JavaPlugin

/** The tests' own plugin, with the command `test` (src/test/resources/plugin.yml). */
class TestPlugin : JavaPlugin()

/** The stand-in server of the whole test run, with every plugin.yml's plugin loaded and enabled on its main thread. */
object TestServer {
    val server: Server = Server().also(Bukkit::setServer)
    val plugins: List<Plugin> = server.pluginManager.let { manager ->
        onMain { manager.loadPlugins().onEach(manager::enablePlugin).toList() }
    }
    val plugin: Plugin get() = plugins.first { it is TestPlugin }
    private val players = AtomicInteger()

    /** A new player joins. */
    fun join(): Player = server.addPlayer("player${players.incrementAndGet()}")
}

/** Runs the task on the server's main thread and waits for its result (kept out of TestServer, which calls it while it is initialized). */
fun <T> onMain(task: () -> T): T = Bukkit.getServer().scheduler.callSyncMethod(null, task).get()
