/*
 * Exercises the event helpers and coroutine helpers on the shared test server. An async handler
 * receives the fired event. A handler registered with ignoreCancelled skips an event that an
 * earlier handler cancelled. The main and async dispatchers and scopes run on and off the primary
 * thread, respectively. Each of them is cached once per plugin. Handlers compare by identity with
 * the test's own event, since other tests fire events on the same server.
 */
package io.github.calnetro.plugin

import java.util.concurrent.CompletableFuture
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.TimeUnit.SECONDS
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import org.bukkit.event.Cancellable
import org.bukkit.event.Event
import org.bukkit.event.EventPriority
import org.bukkit.event.Listener
import org.bukkit.plugin.Plugin
import org.junit.jupiter.api.Assertions.*
import org.junit.jupiter.api.Test

/**
 * A minimal cancellable event, so the cancellation path can run without any server event.
 */
class TestEvent : Event(), Cancellable {
    private var cancelled = false
    override fun isCancelled() = cancelled
    override fun setCancelled(cancel: Boolean) { cancelled = cancel }
}

class EventsAndCoroutinesTest {
    private val plugin = TestServer.plugin
    private val server = TestServer.server

    @Test
    fun `an async handler gets the event fired`() {
        val event = TestEvent()
        val handled = CompletableFuture<Event>()
        plugin.handleAsync<TestEvent> { if (it === event) handled.complete(it) }
        server.pluginManager.callEvent(event)
        // Waits with a timeout because the handler runs off the calling thread; a missed event
        // fails after 5 seconds instead of hanging.
        assertSame(event, handled.get(5, SECONDS))
    }

    @Test
    fun `ignoreCancelled skips an event an earlier handler cancelled`() {
        val event = TestEvent()
        val handlers = CopyOnWriteArrayList<String>()
        val done = CompletableFuture<Unit>()
        // The LOWEST priority runs before the other handlers, so the event is already cancelled
        // when they see it.
        server.pluginManager.registerEvent(
            TestEvent::class.java, object : Listener {}, EventPriority.LOWEST,
            { _, it -> if (it === event) event.cancel() }, plugin, false,
        )
        plugin.handleCancellableAsync<TestEvent>(ignoreCancelled = true) { if (it === event) handlers += "ignoring" }
        plugin.handleCancellableAsync<TestEvent>(EventPriority.HIGH) { if (it === event) handlers += "taking"; done.complete(Unit) }
        server.pluginManager.callEvent(event)
        done.get(5, SECONDS)
        // "taking" ran despite the cancellation because it does not ignore cancelled events; the
        // ignoring handler was skipped.
        assertEquals(listOf("taking"), handlers)
    }

    @Test
    fun `main dispatcher and scope run on the main thread, async ones off it, one instance per plugin`() {
        // The async cases start on the main thread through onMain, so a false result shows the
        // work really left it.
        assertEquals(
            listOf(true, true, false, false),
            listOf(
                runBlocking(plugin.mainDispatcher) { server.isPrimaryThread },
                runBlocking { plugin.mainScope.async { server.isPrimaryThread }.await() },
                onMain { runBlocking(plugin.asyncDispatcher) { server.isPrimaryThread } },
                runBlocking { onMain { plugin.asyncScope.async { server.isPrimaryThread } }.await() },
            ),
        )
        // Repeated access must return the same instance, not build a new one each time.
        listOf<(Plugin) -> Any>(Plugin::mainDispatcher, Plugin::mainScope, Plugin::asyncDispatcher, Plugin::asyncScope)
            .forEach { assertSame(it(plugin), it(plugin)) }
    }
}
