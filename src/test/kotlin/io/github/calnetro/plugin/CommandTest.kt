/*
 * Drives CommandScope through the "test" command of the shared test server. The tests cover
 * routing through alias sets, nested routes, subcommands and defaults; interceptors; tab
 * completion; and the typed parameter contexts, including null for absent or bad input. Each test
 * builds a new scope on the same command, which replaces the executor and tab completer set by
 * earlier tests. Handlers push their values into calls, so the list shows both what ran and in
 * which order.
 */
package io.github.calnetro.plugin

import io.github.calnetro.plugin.command.contexts.*
import io.github.calnetro.plugin.command.dsl.CommandScope
import java.math.BigDecimal
import java.math.BigInteger
import java.util.UUID
import org.bukkit.Effect
import org.bukkit.Location
import org.bukkit.Material
import org.bukkit.OfflinePlayer
import org.bukkit.Sound
import org.bukkit.command.CommandSender
import org.bukkit.command.PluginCommand
import org.bukkit.entity.Player
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertNull
import org.junit.jupiter.api.Test

class CommandTest {
    private val command = TestServer.server.getPluginCommand("test")!!
    private val player = TestServer.join()
    private val calls = mutableListOf<Any?>()
    /**
     * Appends every value flat, so one list holds the results of several commands in sequence.
     */
    private fun record(vararg values: Any?) { calls.addAll(values) }

    @Test
    fun `a command tree runs nested routes, typed handlers, subcommands and the default`() {
        val scope = CommandScope(command).apply {
            setOf("admin", "a").routes {
                "give".responds { _: CommandSender, alias: String, amount: Int?, target: Player? -> record(alias, amount, target) }
                "deep".routes { "x".responds { _: CommandSender, _: String -> record(this@routes.command) } }
            }
            "info".routes { default { action { _: CommandSender, alias: String, rest: List<String> -> record(alias, rest) } } }
            "heal".subcommand { action { sender: CommandSender, alias: String -> record(alias, sender) } }
            // A List<String> parameter takes every remaining argument.
            default { action { _: CommandSender, alias: String, rest: List<String> -> record(alias, rest) } }
        }
        listOf("a give 5 ${player.name}", "info x y", "heal", "what now", "admin deep x").forEach { player.performCommand("test $it") }
        // Trace: "a give 5 name" gives alias "give", 5 and the player. "info x y" reaches info's
        // default with [x, y]. "what now" falls to the root default with label "test". "admin deep
        // x" records the root scope.
        assertEquals(listOf("give", 5, player, "info", listOf("x", "y"), "heal", player, "test", listOf("what", "now"), scope), calls)
    }

    @Test
    fun `an interceptor that cancels stops routing, one that does not lets it go on`() {
        CommandScope(command).apply {
            // Runs before routing on every execution; "stop" cancels, so neither a route nor the
            // default runs.
            onCommandExecution { context, _, alias, args -> calls += "$alias $args"; context.isCancelled = args == listOf("stop") }
            "go".responds { _: CommandSender, _: String -> calls += "go" }
            default { action { _: CommandSender, _: String -> calls += "default" } }
        }
        player.performCommand("test stop")
        player.performCommand("test go")
        // "default" never appears, because "stop" was cancelled and "go" matched its route.
        assertEquals(listOf("test [stop]", "test [go]", "go"), calls)
    }

    @Test
    fun `tab completion hands the tail to the matched handler, else suggests aliases filtered by the typed word`() {
        CommandScope(command).apply {
            "warp".respondsTab { _, alias, location, args -> listOf("$alias $args ${location?.world?.name}") }
            "heal".subcommand { tabAction { _, _, _, args -> args } }
            setOf("home", "hub").routes { "set".respondsTab { _, _, _, args -> args } }
            default { tabAction { _, _, _, _ -> listOf("help", "other") } }
        }
        fun complete(vararg args: String) = command.tabComplete(player, "test", arrayOf(*args)).sorted()
        // "warp a b" gives alias "warp", args [a, b], and the world name of the player's location.
        assertEquals(listOf("warp [a, b] world"), complete("warp", "a", "b"))
        assertEquals(listOf("x"), complete("heal", "x"))
        assertEquals(listOf("y"), complete("hub", "set", "y"))
        // With one partial word, route names and default suggestions are filtered by its prefix,
        // so "warp" and "other" drop out; "set" is nested and never offered here.
        assertEquals(listOf("heal", "help", "home", "hub"), complete("h"))
        // "x" matches no route, so the default's suggestions are filtered by the last word "o".
        assertEquals(listOf("other"), complete("x", "o"))
        // With no arguments, every root alias and every default suggestion is returned, and the
        // results are sorted because their order is not asserted.
        assertEquals(listOf("heal", "help", "home", "hub", "other", "warp"), complete())
    }

    @Test
    fun `typed parameters parse their arguments, a list takes the rest and a missing one is null`() {
        CommandScope(command).apply {
            "all".responds { _: CommandSender, _: String, text: String?, int: Int?, long: Long?, short: Short?, byte: Byte?,
                char: Char?, boolean: Boolean?, float: Float?, double: Double?, bigInteger: BigInteger?, bigDecimal: BigDecimal?,
                uuid: UUID?, material: Material?, sound: Sound?, effect: Effect?, location: Location?, target: Player?,
                offlinePlayer: OfflinePlayer?, pluginCommand: PluginCommand?, rest: List<String> ->
                record(text, int, long, short, byte, char, boolean, float, double, bigInteger, bigDecimal, uuid, material,
                sound, effect, location?.run { listOf(world, x, y, z) }, target, offlinePlayer, pluginCommand, rest)
            }
        }
        val uuid = UUID.randomUUID()
        val name = player.name
        // Each context consumes its own length: the location takes four arguments ("world 1 2 3"),
        // the name feeds both player contexts, "test" names the plugin command, and "r1 r2" is the
        // rest.
        player.performCommand("test all word 1 2 3 4 c true 1.5 2.5 5 6.5 $uuid minecraft:stone ENTITY_PLAYER_LEVELUP SMOKE" +
            " world 1 2 3 $name $name test r1 r2")
        // Only the text is given, so the 18 typed parameters after it get null and the list gets
        // an empty list.
        player.performCommand("test all word")
        val world = TestServer.server.getWorld("world")
        assertEquals(listOf("word", 1, 2L, 3.toShort(), 4.toByte(), 'c', true, 1.5f, 2.5, BigInteger("5"), BigDecimal("6.5"),
            uuid, Material.STONE, Sound.ENTITY_PLAYER_LEVELUP, Effect.SMOKE, listOf(world, 1.0, 2.0, 3.0), player, player, command,
            listOf("r1", "r2"), "word") + List(18) { null } + listOf(emptyList<String>()), calls)
    }

    @Test
    fun `contexts give null for bad input and find a material by a bare or namespaced key`() {
        // Calls a context directly, bypassing command routing.
        fun CommandContext<*>.of(vararg strings: String) = resolve(arrayOf(*strings))
        // Each input is out of range or in the wrong form: "40000" exceeds Short, "200" exceeds
        // Byte, "True" is capitalised, "1.0" is not an integer, and a legacy material name is not
        // matched.
        listOf(IntContext to "word", LongContext to "5L", ShortContext to "40000", ByteContext to "200", CharContext to "ab",
            BooleanContext to "True", FloatContext to "x", DoubleContext to "x", BigIntegerContext to "1.0",
            BigDecimalContext to "x", UuidContext to "no-uuid", MaterialContext to "legacy_stone", SoundContext to "x",
            EffectContext to "x", PlayerContext to "nobody", OfflinePlayerContext to "nobody", PluginCommandContext to "x",
        ).forEach { (context, input) -> assertNull(context.of(input), "$context $input") }
        // A bare key and a namespaced key both resolve to the same material.
        assertEquals(listOf(Material.STONE, Material.STONE), listOf(MaterialContext.of("stone"), MaterialContext.of("minecraft:stone")))
    }
}
