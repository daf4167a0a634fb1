/*
 * Extension helpers reach into BungeeCord's ComponentBuilder by reflection, reading its private
 * `parts` list and `current` component. appendInternal uses them to move the current component
 * into `parts` and install a copy of the new one. It then calls copyFormattingInternal so the new
 * component inherits the previous component's events and styles wherever its own are unset.
 */
package io.github.calnetro.plugin

import java.lang.reflect.Field

import kotlin.PublishedApi

import net.md_5.bungee.api.chat.BaseComponent
import net.md_5.bungee.api.chat.ComponentBuilder
import net.md_5.bungee.api.chat.ComponentBuilder.FormatRetention
import net.md_5.bungee.api.chat.TextComponent

/**
 * Accessible `current` field of the builder, or null if it doesn't exist
 */
val ComponentBuilder.currentFieldInternal: Field?
    get() = try {
        // getDeclaredField checks only the runtime class, so a subclass of ComponentBuilder gets
        // null here.
        javaClass.getDeclaredField("current").also { it.isAccessible = true }
    } catch (ignored: NoSuchFieldException) {
        null
    }

/**
 * Value of the builder's `parts` field
 */
@Suppress("UNCHECKED_CAST")
val ComponentBuilder.partsInternal: MutableList<BaseComponent>
    get() = javaClass.getDeclaredField("parts").also {
        // Unlike `current`, a missing `parts` field is not caught and throws NoSuchFieldException.
        it.isAccessible = true
    }[this] as MutableList<BaseComponent>

/**
 * Value of the builder's `current` field; null values are not written
 */
var ComponentBuilder.currentInternal: BaseComponent?
    get() = currentFieldInternal?.get(this) as? BaseComponent
    set(value) {
        if (value != null) currentFieldInternal?.set(this, value)
    }

/**
 * Appends a component without resetting formatting
 */
@PublishedApi
internal fun ComponentBuilder.appendInternal(component: BaseComponent): ComponentBuilder {
    // Without a readable current component, the builder's own append is used instead.
    if (currentInternal == null) return append(component)
    // The current component is kept in `parts` before being replaced.
    currentInternal?.let { partsInternal.add(it) }
    val previous = currentInternal

    // The field's declared type decides whether the copy must be wrapped in a TextComponent to be
    // assignable.
    currentInternal = if (currentFieldInternal?.type?.simpleName == "TextComponent") {
        TextComponent(component.duplicate())
    } else component.duplicate()
    // With replace false, only properties the new component leaves null are taken from the
    // previous one.
    previous?.let { currentInternal?.copyFormattingInternal(it, FormatRetention.ALL, false) }
    return this
}

/**
 * Copies formatting from another [BaseComponent]
 */
fun BaseComponent.copyFormattingInternal(component: BaseComponent, retention: FormatRetention, replace: Boolean) {
    if (retention == FormatRetention.EVENTS || retention == FormatRetention.ALL) {
        // With replace false, an existing click event is kept and a null one takes the other's.
        if (replace || clickEvent == null) clickEvent = component.clickEvent
        if (replace || hoverEvent == null) hoverEvent = component.hoverEvent
    }

    if (retention == FormatRetention.FORMATTING || retention == FormatRetention.ALL) {
        if (replace || getColorRaw() == null) setColor(component.getColorRaw())

        if (replace || isBoldRaw == null) setBold(component.isBoldRaw)
        if (replace || isItalicRaw == null) setItalic(component.isItalicRaw)
        if (replace || isUnderlinedRaw == null) setUnderlined(component.isUnderlinedRaw)
        if (replace || isStrikethroughRaw == null) setStrikethrough(component.isStrikethroughRaw)
        if (replace || isObfuscatedRaw == null) setObfuscated(component.isObfuscatedRaw)

        if (replace || insertion == null) insertion = component.insertion
    }
}
