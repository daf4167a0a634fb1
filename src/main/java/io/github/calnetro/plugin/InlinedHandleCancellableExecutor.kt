/*
 * Executor used by Plugin.handleCancellableAsync: it passes each dispatched event to the wrapped
 * function, ignores the listener argument, and rethrows any failure as an EventException.
 */
package io.github.calnetro.plugin

import java.lang.reflect.InvocationTargetException
import org.bukkit.event.Event
import org.bukkit.event.EventException
import org.bukkit.event.Listener
import org.bukkit.plugin.EventExecutor

class InlinedHandleCancellableExecutor(private val action: (Event) -> Unit) : EventExecutor {
    override fun execute(listener: Listener, event: Event) {
        try {
            action(event)
        } catch (throwable: Throwable) {
            // Unwraps an InvocationTargetException so callers see its cause, not the wrapper.
            if (throwable is InvocationTargetException)
                throw EventException(throwable.cause)
            else
                throw EventException(throwable)
        }
    }
}
