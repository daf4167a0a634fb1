/*
 * Caches one dispatcher and one scope per plugin for each of two schedulers, and registers Bukkit
 * event handlers whose suspend actions are launched in the plugin's async scope. Each handler
 * pairs a new EmptyListener with an executor, so execute returns once the coroutine is launched,
 * not when the action finishes.
 */
package io.github.calnetro.plugin

import io.github.calnetro.plugin.coroutines.SchedulerAsyncCoroutineDispatcher
import io.github.calnetro.plugin.coroutines.SchedulerPrimaryCoroutineDispatcher
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.plus
import org.bukkit.Bukkit
import org.bukkit.event.Cancellable
import org.bukkit.event.Event
import org.bukkit.event.EventPriority
import org.bukkit.plugin.Plugin

/**
 * Concurrent maps let the getters below run from any thread; getOrPut may build a value twice
 * under contention, but only one is stored.
 */
private val mainDispatchers = ConcurrentHashMap<Plugin, CoroutineDispatcher>()
private val mainScopes = ConcurrentHashMap<Plugin, CoroutineScope>()
private val asyncDispatchers = ConcurrentHashMap<Plugin, CoroutineDispatcher>()
private val asyncScopes = ConcurrentHashMap<Plugin, CoroutineScope>()
val Plugin.mainDispatcher: CoroutineDispatcher get() = mainDispatchers.getOrPut(this) { SchedulerPrimaryCoroutineDispatcher(this) }
/**
 * Built on the cached main dispatcher and named after the plugin, so later calls return this same
 * scope.
 */
val Plugin.mainScope: CoroutineScope get() = mainScopes.getOrPut(this) { CoroutineScope(mainDispatcher) + CoroutineName(name) }
val Plugin.asyncDispatcher: CoroutineDispatcher get() = asyncDispatchers.getOrPut(this) { SchedulerAsyncCoroutineDispatcher(this) }
val Plugin.asyncScope: CoroutineScope get() = asyncScopes.getOrPut(this) { CoroutineScope(asyncDispatcher) + CoroutineName(name) }

inline fun <reified T> Plugin.handleCancellableAsync(
    priority: EventPriority = EventPriority.NORMAL,
    ignoreCancelled: Boolean = false,
    noinline action: suspend (T) -> Unit,
) where T : Event, T : Cancellable =
    Bukkit.getServer().pluginManager.registerEvent(
        T::class.java,
        EmptyListener(),
        priority,
        InlinedHandleCancellableExecutor {
            // The reified check narrows the Event to T before launching.
            if (it is T)
                asyncScope.launch { action(it) }
        },
        this,
        ignoreCancelled,
    )

/**
 * Passes ignoreCancelled as false, so cancelled events still reach the action.
 */
inline fun <reified T : Event> Plugin.handleAsync(
    priority: EventPriority = EventPriority.NORMAL,
    noinline action: suspend (T) -> Unit,
) = Bukkit.getServer().pluginManager.registerEvent(
    T::class.java,
    EmptyListener(),
    priority,
    InlinedHandleExecutor {
        if (it is T)
            asyncScope.launch { action(it) }
    },
    this,
    false,
)
