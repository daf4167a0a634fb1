/*
 * Exercises the chat helpers against the shared test server. These cover text built by appending
 * and sent to one player, colour codes, placeholder substitution, broadcasts to everyone or to
 * permission holders, and broadcasting to and kicking a list or sequence of senders. Each check
 * reads back the messages a player or the console recorded.
 */
package io.github.calnetro.plugin

import io.github.calnetro.plugin.reply.appending
import io.github.calnetro.plugin.reply.replyAppending
import org.bukkit.permissions.Permission
import org.junit.jupiter.api.Assertions.*
import org.junit.jupiter.api.Test

class RepliesTest {
    @Test
    fun `replyAppending sends the text appended`() {
        val player = TestServer.join()
        // The +null step appends the text null, which is why the first message reads Hi null!.
        player.replyAppending { +"Hi "; +null; append('!') }
        // The builder passed in starts the text, and append("abc", 1, 3) adds the characters at
        // indices 1 and 2, giving Re: bc.
        player.replyAppending(StringBuilder("Re: ")) { append("abc", 1, 3) }
        assertEquals(listOf("Hi null!", "Re: bc"), player.messages)
        assertEquals("xtrue", appending { +"x"; +true })
    }

    @Test
    fun `colorize and placeholders apply in order`() {
        // Pairs apply in order: a turns %a% into %b%, then b turns both %b% into 1, giving "1 1".
        // placeholder replaces every occurrence, so both %n% become 2.
        assertEquals(
            listOf("§aHi", "1 1", "2 and 2"),
            listOf("&aHi".colorize(), "%a% %b%".placeholders("a" to "%b%", "b" to 1), "%n% and %n%".placeholder("n", 2)),
        )
    }

    @Test
    fun `broadcast reaches every online player or those with the permission`() {
        val (op, other) = List(2) { TestServer.join() }
        // Only the op passes the permission check, because hasPermission here answers with the op
        // flag.
        op.isOp = true
        broadcast("all")
        broadcast("ops", "perm")
        broadcast("ops too", Permission("perm"))
        assertEquals(listOf("all", "ops", "ops too"), op.messages)
        assertEquals(listOf("all"), other.messages)
    }

    @Test
    fun `Iterable and Sequence broadcast and kickEveryone`() {
        val players = List(4) { TestServer.join() }
        val (a, b, c, d) = players
        val console = TestServer.server.consoleSender
        val list = "list ${a.name}"
        listOf(a, b, console).broadcast(list)
        sequenceOf(c, d).broadcast("sequence")
        listOf(a, b).kickEveryone("bye")
        sequenceOf(c, d).kickEveryone("bye")
        assertEquals(List(2) { listOf(list, "bye") } + List(2) { listOf("sequence", "bye") }, players.map { it.messages })
        // The console appears in only one of the lists, so it must hold the list text exactly
        // once.
        assertEquals(1, console.messages.count { it == list })
        assertTrue(TestServer.server.onlinePlayers.none { it in players })
    }
}
