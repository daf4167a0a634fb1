/*
 * Fallback context that returns every given argument as a list and never yields null; it has no
 * fixed length, so reading length throws.
 */
package io.github.calnetro.plugin.command.contexts

internal object DefaultContext : CommandContext<List<String>> {
    override fun resolve(strings: Array<String>): List<String>? = strings.asList()
    override val length: Nothing get() = throw UnsupportedOperationException("DefaultContext does not have fixed length.")
}
