package io.github.calnetro.plugin.chatcomponents

import net.md_5.bungee.api.chat.TranslatableComponent

/**
 * A component for localization in Minecraft.
 */
@JvmInline
@ChatComponentsDslMarker
value class LocalizedTextContainer(override val component: TranslatableComponent = TranslatableComponent("")) :
    ChatComponentContainer {
    /**
     * Appends chars from start up to, but not including, end to the translation key, e.g. "abcd"
     * with 1 and 3 adds "bc".
     */
    override fun append(csq: CharSequence, start: Int, end: Int): LocalizedTextContainer = apply {
        val s = csq.toString()

        // Range must satisfy 0 <= start <= end <= length, as Appendable requires; any other range
        // falls through to the exception below.
        if (start >= 0 && start <= end && end <= s.length) {
            var i = start

            component.let {
                var j = it.translate.length

                while (i < end) {
                    // Grow the array by one slot so the next char fits at the end
                    val chars = it.translate.toCharArray().copyOf(j + 1)
                    chars[j] = s[i]
                    it.translate = chars.joinToString("")
                    i++
                    j++
                }
            }

            // Skips the throw once a valid range has been appended.
            return@apply
        }

        throw IndexOutOfBoundsException("start $start, end $end, s.length() ${s.length}")
    }

    override fun append(csq: CharSequence): LocalizedTextContainer = apply { component.translate += csq }

    override fun append(c: Char): Appendable = apply { component.translate += c }

    /**
     * Adds this string as one entry. See Minecraft localization file as an example.
     */
    operator fun String.unaryPlus(): LocalizedTextContainer = append(this)
}
