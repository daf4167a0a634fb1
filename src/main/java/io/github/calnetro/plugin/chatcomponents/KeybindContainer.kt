/*
 * Builds the keybind text of a wrapped KeybindComponent through Appendable-style append calls.
 * Each call changes the shared component in place and returns a new container around that same
 * component, so chained appends all extend one keybind string.
 */
package io.github.calnetro.plugin.chatcomponents

import net.md_5.bungee.api.chat.KeybindComponent

/**
 * A holder for [KeybindComponent].
 */

@JvmInline
@ChatComponentsDslMarker
value class KeybindContainer(override val component: KeybindComponent = KeybindComponent("")) : ChatComponentContainer {
    override fun append(csq: CharSequence, start: Int, end: Int): KeybindContainer {
        val s = csq.toString()

        // Rejects a negative start, start after end, or end past the length; with "abc", start 1
        // and end 3 appends "bc".
        if (start < 0 || start > end || end > s.length)
            throw IndexOutOfBoundsException("start $start, end $end, s.length() ${s.length}")

        component.keybind += s.substring(start, end)
        return KeybindContainer(component)
    }
    
    override fun append(csq: CharSequence): KeybindContainer {
        component.keybind += csq
        return KeybindContainer(component)
    }
    
    override fun append(c: Char): KeybindContainer {
        component.keybind += c
        return KeybindContainer(component)
    }
    
    /**
     * Appends [this] key to the keybind of the component.
     *
     * @receiver key
     * @return this container
     */

    operator fun String.unaryPlus(): KeybindContainer = append(this)
}
