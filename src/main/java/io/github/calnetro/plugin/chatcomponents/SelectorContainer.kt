/*
 * Grows the selector string of a wrapped SelectorComponent: every append variant concatenates onto
 * the current selector and returns the same container, so calls chain, and String.unaryPlus
 * appends a string inside the builder.
 */
package io.github.calnetro.plugin.chatcomponents

import kotlin.jvm.JvmInline
import net.md_5.bungee.api.chat.SelectorComponent

@JvmInline
@ChatComponentsDslMarker
value class SelectorContainer(override val component: SelectorComponent = SelectorComponent("")) : ChatComponentContainer {
    operator fun String.unaryPlus(): SelectorContainer = append(this)

    override fun append(csq: CharSequence): SelectorContainer = apply {
        component.selector += csq.toString()
    }

    override fun append(csq: CharSequence, start: Int, end: Int): SelectorContainer = apply {
        val s = csq.toString()
        // Rejects a negative start, a start after end, or an end past the string; for example,
        // "abcd" with 1 and 3 appends "bc", while 3 and 1 throws.
        if (start !in 0..end || end > s.length)
            throw IndexOutOfBoundsException("start $start, end $end, s.length() ${s.length}")
        for (i in start until end) component.selector += s[i]
    }

    override fun append(c: Char): SelectorContainer = apply {
        component.selector += c.toString()
    }
}
