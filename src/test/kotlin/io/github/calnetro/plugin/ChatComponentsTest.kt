/*
 * Checks how messages are built and delivered. A message of several containers reaches a player as
 * one message whose plain text joins the parts. Copying formatting without replacement keeps a
 * component's own color. The replyComponents forms for a player, the console, a list, a sequence
 * and a broadcast each deliver one message per receiver.
 */
package io.github.calnetro.plugin

import net.md_5.bungee.api.ChatColor
import net.md_5.bungee.api.ChatMessageType
import net.md_5.bungee.api.chat.ComponentBuilder.FormatRetention
import net.md_5.bungee.api.chat.TextComponent
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test

class ChatComponentsTest {
    @Test
    fun `a message of several containers reaches a player once as its text`() {
        val player = TestServer.join()
        player.replyComponents {
            text { +"Press "; component.color = ChatColor.GOLD; component.isBold = true }
            keybind { +"key.jump" }
            text { +" at " }
            selector { +"@p" }
            localizedText { +"my.key" }
        }
        // The test server records keybind, selector and localized parts as their raw strings, so
        // all five parts are joined into one text.
        assertEquals(listOf("Press key.jump at @pmy.key"), player.messages)
    }

    @Test
    fun `copied formatting fills only what a component leaves unset`() {
        val gold = TextComponent("gold").apply { color = ChatColor.GOLD }
        val (plain, red) = listOf(TextComponent("plain"), TextComponent("red").apply { color = ChatColor.RED })
        listOf(plain, red).forEach { it.copyFormattingInternal(gold, FormatRetention.ALL, false) }
        assertEquals(listOf(ChatColor.GOLD, ChatColor.RED), listOf(plain.colorRaw, red.colorRaw))
    }

    @Test
    fun `every receiver gets the message once and the block runs once per message`() {
        val (first, second) = List(2) { TestServer.join() }
        val console = TestServer.server.consoleSender
        val tag = first.name
        var runs = 0
        listOf(first, console).replyComponents { runs++; text { +"list $tag" } }
        console.replyComponents { text { +"console $tag" } }
        listOf(first, second).replyComponents(ChatMessageType.ACTION_BAR) { text { +"bar" } }
        sequenceOf(second, console).replyComponents { text { +"sequence $tag" } }
        broadcastComponents { text { +"all" } }
        // Only the list call counts, and 2 means its block ran once for each of its two receivers.
        assertEquals(2, runs)
        assertEquals(listOf("list $tag", "bar", "all"), first.messages)
        assertEquals(listOf("bar", "sequence $tag", "all"), second.messages)
        // The console is checked by counting tagged messages rather than comparing the whole list,
        // because it also receives broadcasts and messages from other tests.
        assertEquals(listOf(1, 1, 1), listOf("list", "console", "sequence").map { console.messages.count { m -> m == "$it $tag" } })
    }
}
