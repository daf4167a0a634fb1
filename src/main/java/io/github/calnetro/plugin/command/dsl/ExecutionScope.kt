package io.github.calnetro.plugin.command.dsl

import io.github.calnetro.plugin.command.FunctionNWithContexts
import io.github.calnetro.plugin.command.addContexts
import io.github.calnetro.plugin.command.linearizeToHashSet
import io.github.calnetro.plugin.command.parseArguments
import kotlin.jvm.functions.FunctionN
import org.bukkit.Location
import org.bukkit.command.CommandSender

@CommandDslMarker
public open class ExecutionScope @PublishedApi internal constructor() {
    public val actions: MutableMap<Set<String>, FunctionNWithContexts<Unit>> = hashMapOf()
    public val children: MutableMap<Set<String>, ExecutionScope> = hashMapOf()
    public val tabActions: MutableMap<Set<String>, Function4<CommandSender, String, Location?, List<String>, List<String>>> =
        hashMapOf()

    @PublishedApi
    internal open var commandInternal: CommandScope? = null

    /** Current command scope. */
    public inline val command: CommandScope?
        get() = commandInternal

    @PublishedApi
    internal var defaultInternal: SubcommandScope? = null

    @PublishedApi
    internal var executionInterceptorInternal: Function4<CommandPipelineContext, CommandSender, String, List<String>, Unit>? =
        null

    /** Command handler of current execution scope */
    public inline val executionInterceptor: Function4<CommandPipelineContext, CommandSender, String, List<String>, Unit>?
        get() = executionInterceptorInternal

    /**
     * Default handler.
     * Will handle all commands that at current point are not handled by any other handler.
     */
    public inline val default: SubcommandScope?
        get() = defaultInternal

    /** Intercepts command execution. */
    public fun onCommandExecution(
        handler: Function4<CommandPipelineContext, CommandSender, String, List<String>, Unit>,
    ) {
        executionInterceptorInternal = handler
    }

    /**
     * Defines a subroute handler.
     * Current [CommandScope] will be derived if it's declared.
     */
    public inline fun Set<String>.routes(block: ExecutionScope.() -> Unit) {
        val route = ExecutionScope()
        route.commandInternal = commandInternal
        block(route)
        // An existing route with an equal alias set is replaced. Sets that only overlap are both
        // kept.
        children[this] = route
    }

    /**
     * The interceptor runs before any routing and can stop it by cancelling the context. Then
     * child routes are tried, then actions, then the default handler.
     */
    internal fun execute(sender: CommandSender, alias: String, args: List<String>) {
        val call = CommandPipelineContext()
        executionInterceptorInternal?.invoke(call, sender, alias, args)
        if (call.isCancelled) return

        // Children are checked before actions, so an alias held by both goes to the child.
        // Iteration is over a hash map, so if two alias sets share a word, which one wins is
        // unspecified.
        for ((aliases, scope) in children)
            if (args.firstOrNull() in aliases) {
                scope.execute(sender, args.first(), args.drop(1))
                return
            }

        for ((aliases, action) in actions)
            if (args.firstOrNull() in aliases) {
                // The matched word becomes the handler's alias, and only the remaining arguments
                // are parsed against its contexts.
                action(sender, args.first(), *parseArguments(args.drop(1), action.contexts).toTypedArray())
                return
            }

        // Without a default handler, unmatched input is dropped silently. The default gets this
        // scope's own alias and all the arguments, none consumed.
        with(defaultInternal ?: return) {
            action?.let { it(sender, alias, *parseArguments(args, it.contexts).toTypedArray()) }
        }
    }

    internal fun tabComplete(
        sender: CommandSender,
        alias: String,
        location: Location?,
        args: List<String>,
    ): List<String> {
        // Only the first argument is used for matching; the tail goes to whichever handler
        // matches.
        val tail = args.drop(1)

        children.forEach { (aliases, scope) ->
            if (args.firstOrNull() in aliases)
                return scope.tabComplete(sender, args.first(), location, tail)
        }

        tabActions.forEach { (aliases, tabAction) ->
            if (args.firstOrNull() in aliases)
                return tabAction(sender, args.first(), location, tail)
        }

        // With no match, suggestions are every child and tab-action alias plus the default's own
        // suggestions. A hash set removes duplicates, so order is unspecified.
        return hashSetOf<String>().apply {
            addAll(children.keys.linearizeToHashSet())
            addAll(tabActions.keys.linearizeToHashSet())
            // Returning from apply still lets the prefix filter run on the aliases collected so
            // far.
            with(defaultInternal ?: return@apply) {
                tabAction?.invoke(sender, alias, location, args)?.let { addAll(it) }
            }
        }.filter { args.lastOrNull()?.let(it::startsWith) ?: true }
    }

    /** Defines handler of tab completion. */
    public fun Set<String>.respondsTab(block: Function4<CommandSender, String, Location?, List<String>, List<String>>) {
        tabActions[this] = block
    }

    /** Defines handler of command execution at execution point. */
    public fun Set<String>.responds(block: FunctionN<Unit>) {
        actions[this] = block.addContexts()
    }

    /** Defines handler of command execution at execution point. */
    public fun Set<String>.responds(block: Function<Unit>) {
        actions[this] = block.addContexts()
    }

    /** Defines default handler. */
    public inline fun default(block: SubcommandScope.() -> Unit) {
        defaultInternal = SubcommandScope().also(block)
    }

    /** Defines handler of command execution at execution point. */
    public fun String.responds(block: FunctionN<Unit>): Unit =
        setOf(this).responds(block)

    /** Defines handler of command execution at execution point. */
    public fun String.responds(block: Function<Unit>): Unit =
        setOf(this).responds(block.addContexts())

    /** Defines handler of command tab completion at execution point. */
    public fun String.respondsTab(block: Function4<CommandSender, String, Location?, List<String>, List<String>>) {
        setOf(this).respondsTab(block)
    }

    /**
     * Defines a subroute.
     * Current [CommandScope] will be derived if it's declared.
     */
    public fun String.routes(block: ExecutionScope.() -> Unit) {
        val subroute = ExecutionScope()
        subroute.commandInternal = commandInternal
        block(subroute)
        children[setOf(this)] = subroute
    }

    /**
     * Defines a subcommand at execution point.
     * This is merely a shortcut for [SubcommandScope].
     * Don't use to initialize another [ExecutionScope] unless it's [default].
     */
    public fun String.subcommand(block: SubcommandScope.() -> Unit): SubcommandScope =
        SubcommandScope().apply {
            block()
            action?.let { setOf(this@subcommand).responds(it) }
            tabAction?.let { setOf(this@subcommand).respondsTab(it) }
        }

    /**
     * Defines a subcommand at execution point.
     * This is merely a shortcut for [SubcommandScope].
     * Don't use to initialize another [ExecutionScope] unless it's [default].
     */
    public inline fun Set<String>.subcommand(block: SubcommandScope.() -> Unit): SubcommandScope =
        SubcommandScope().apply {
            block()
            action?.let { this@subcommand.responds(it) }
            tabAction?.let { this@subcommand.respondsTab(it) }
        }
}
