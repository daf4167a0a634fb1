/*
 * Grows the text of a wrapped TextComponent: each append concatenates onto the component's current
 * text and returns the same container, so calls chain, and String.unaryPlus appends a string
 * inside the builder.
 */
package io.github.calnetro.plugin.chatcomponents

import kotlin.jvm.JvmInline
import net.md_5.bungee.api.chat.TextComponent

@JvmInline
@ChatComponentsDslMarker
value class TextContainer(override val component: TextComponent = TextComponent("")) : ChatComponentContainer {
    operator fun String.unaryPlus(): TextContainer = append(this)

    override fun append(csq: CharSequence): TextContainer = apply {
        component.text += csq.toString()
    }

    override fun append(csq: CharSequence, start: Int, end: Int): TextContainer = apply {
        val s = csq.toString()
        // Same bounds rule as the selector variant: start must lie in 0..end, and end must not
        // exceed the length.
        if (start !in 0..end || end > s.length)
            throw IndexOutOfBoundsException("start $start, end $end, s.length() ${s.length}")
        for (i in start until end) component.text += s[i]
    }

    override fun append(c: Char): TextContainer = apply {
        component.text += c.toString()
    }
}
