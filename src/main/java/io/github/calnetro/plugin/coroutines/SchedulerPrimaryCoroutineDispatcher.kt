/*
 * Coroutine dispatcher that moves work onto the server's primary thread through the Bukkit
 * scheduler.
 */
package io.github.calnetro.plugin.coroutines

import kotlinx.coroutines.CoroutineDispatcher
import org.bukkit.Bukkit
import org.bukkit.plugin.Plugin
import kotlin.coroutines.CoroutineContext

class SchedulerPrimaryCoroutineDispatcher(private val plugin: Plugin) : CoroutineDispatcher() {
    override fun dispatch(context: CoroutineContext, block: Runnable) {
        // On the primary thread the block runs at once; from any other thread runTask queues it
        // for the primary thread.
        if (Bukkit.getServer().isPrimaryThread) block.run()
        else plugin.server.scheduler.runTask(plugin, block)
    }
}
