package io.github.calnetro.plugin.command

import io.github.calnetro.plugin.command.contexts.*
import java.lang.reflect.ParameterizedType
import java.math.BigDecimal
import java.math.BigInteger
import java.util.UUID
import kotlin.jvm.functions.FunctionN
import org.bukkit.Effect
import org.bukkit.Location
import org.bukkit.Material
import org.bukkit.OfflinePlayer
import org.bukkit.Sound
import org.bukkit.command.PluginCommand
import org.bukkit.entity.Player

/** A command handler with the context of each parameter after (sender, alias). */
class FunctionNWithContexts<out R>(private val handler: Function<R>, val contexts: List<CommandContext<*>>) : FunctionN<R> {
    override val arity: Int get() = contexts.size + 2

    /** The handler's erased invoke, found once. */
    private val method by lazy {
        handler.javaClass.methods
            .first { it.name == "invoke" && it.parameterTypes.size == arity && it.parameterTypes.all(Any::class.java::equals) }
            .also { it.isAccessible = true }
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(vararg args: Any?): R = method.invoke(handler, *args) as R
}

private val contextsByType: Map<Class<*>, CommandContext<*>> = mapOf(
    String::class.java to StringContext,
    Int::class.javaObjectType to IntContext,
    Long::class.javaObjectType to LongContext,
    Short::class.javaObjectType to ShortContext,
    Byte::class.javaObjectType to ByteContext,
    Char::class.javaObjectType to CharContext,
    Boolean::class.javaObjectType to BooleanContext,
    Float::class.javaObjectType to FloatContext,
    Double::class.javaObjectType to DoubleContext,
    BigInteger::class.java to BigIntegerContext,
    BigDecimal::class.java to BigDecimalContext,
    UUID::class.java to UuidContext,
    Material::class.java to MaterialContext,
    Sound::class.java to SoundContext,
    Effect::class.java to EffectContext,
    Location::class.java to LocationContext,
    Player::class.java to PlayerContext,
    OfflinePlayer::class.java to OfflinePlayerContext,
    PluginCommand::class.java to PluginCommandContext,
    List::class.java to DefaultContext,
)

/**
 * Wraps a handler taking (sender, alias, ...) with the context of each further parameter, read
 * from the handler's class; List<String> takes all remaining arguments. A wrapped handler is
 * returned unchanged.
 */
fun Function<Unit>.addContexts(): FunctionNWithContexts<Unit> {
    if (this is FunctionNWithContexts) return this
    val types = javaClass.genericInterfaces.filterIsInstance<ParameterizedType>()
        .first { Function::class.java.isAssignableFrom(it.rawType as Class<*>) }.actualTypeArguments
    val contexts = types.toList().subList(2, types.size - 1).map { type ->
        val raw = (type as? ParameterizedType)?.rawType ?: type
        contextsByType[raw] ?: throw IllegalArgumentException("no command context for $type")
    }
    return FunctionNWithContexts(this, contexts)
}

/**
 * Resolves the arguments in order, each context taking its length of them (DefaultContext: the
 * rest); an argument that does not parse gives null.
 */
fun parseArguments(args: List<String>, contexts: List<CommandContext<*>>): List<Any?> {
    var index = 0
    return contexts.map { context ->
        val rest = args.drop(index)
        val length = if (context is DefaultContext) rest.size else context.length
        index += length
        runCatching { context.resolve(rest.take(length).toTypedArray()) }.getOrNull()
    }
}

/** All aliases of all alias sets. */
fun Set<Set<String>>.linearizeToHashSet(): HashSet<String> = flatMapTo(HashSet()) { it }
