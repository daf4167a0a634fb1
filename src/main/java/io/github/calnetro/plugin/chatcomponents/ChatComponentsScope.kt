/*
 * Collects a message in one ComponentBuilder. Each method creates a fresh container, runs the
 * caller's block on it to fill its component, and appends the result, so the components follow the
 * order of the calls.
 */
package io.github.calnetro.plugin.chatcomponents

import io.github.calnetro.plugin.appendInternal
import net.md_5.bungee.api.chat.ComponentBuilder

/** Builds a message of components; each container's block fills one component, appended in order. */
@ChatComponentsDslMarker
class ChatComponentsScope {
    /**
     * Starts from an empty text, and each component is appended after it.
     */
    val builder = ComponentBuilder("")

    inline fun text(block: TextContainer.() -> Unit) {
        builder.appendInternal(TextContainer().apply(block).component)
    }

    inline fun keybind(block: KeybindContainer.() -> Unit) {
        builder.appendInternal(KeybindContainer().apply(block).component)
    }

    inline fun localizedText(block: LocalizedTextContainer.() -> Unit) {
        builder.appendInternal(LocalizedTextContainer().apply(block).component)
    }

    inline fun selector(block: SelectorContainer.() -> Unit) {
        builder.appendInternal(SelectorContainer().apply(block).component)
    }
}
