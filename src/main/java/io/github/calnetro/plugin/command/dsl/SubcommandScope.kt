package io.github.calnetro.plugin.command.dsl

import io.github.calnetro.plugin.command.FunctionNWithContexts
import io.github.calnetro.plugin.command.addContexts
import kotlin.Function
import kotlin.Unit
import kotlin.jvm.functions.FunctionN
import org.bukkit.Location
import org.bukkit.command.CommandSender

/** Simplified execution scope for defining single handler of one command argument. */
@CommandDslMarker
public class SubcommandScope @PublishedApi internal constructor() {
    /**
     * Wrapped with addContexts so arguments can be parsed before the call. Set at most once in
     * effect, since each call replaces the previous handler.
     */
    public var action: FunctionNWithContexts<Unit>? = null

    /**
     * Null means no completion handler. The enclosing scope's suggestions are then used instead.
     */
    public var tabAction: Function4<CommandSender, String, Location?, List<String>, List<String>>? = null

    /** Registers command action. */
    public fun action(response: FunctionN<Unit>) {
        this.action = response.addContexts()
    }

    /** Registers command action. */
    public fun action(response: Function<Unit>) {
        this.action = response.addContexts()
    }

    /** Registers tab completion action. */
    public fun tabAction(response: Function4<CommandSender, String, Location?, List<String>, List<String>>) {
        tabAction = response
    }
}
