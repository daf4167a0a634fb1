/*
 * Forwards each append call to the wrapped appendable, and lets a block append any value's string
 * form with unary plus.
 */
package io.github.calnetro.plugin.reply

public class AppendScope<out T : Appendable>(public val appendable: T) : Appendable {
    override fun append(c: Char): Appendable = appendable.append(c)
    override fun append(csq: CharSequence?): Appendable = appendable.append(csq)
    override fun append(csq: CharSequence?, start: Int, end: Int): Appendable = appendable.append(csq, start, end)

    /**
     * Uses the string template, so a null receiver appends the text "null".
     */
    public operator fun Any?.unaryPlus(): Unit {
        appendable.append("$this")
    }
}
