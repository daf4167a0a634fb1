/*
 * Coroutine dispatcher that keeps work off the server's primary thread by using the Bukkit
 * scheduler.
 */
package io.github.calnetro.plugin.coroutines

import kotlinx.coroutines.CoroutineDispatcher
import org.bukkit.Bukkit
import org.bukkit.plugin.Plugin
import kotlin.coroutines.CoroutineContext

class SchedulerAsyncCoroutineDispatcher(private val plugin: Plugin) : CoroutineDispatcher() {
    override fun dispatch(context: CoroutineContext, block: Runnable) {
        // When the caller is already off the primary thread, the block runs inline with no
        // scheduler hop.
        if (Bukkit.getServer().isPrimaryThread) plugin.server.scheduler.runTaskAsynchronously(plugin, block)
        else block.run()
    }
}
