/*
 * A GUI element DSL that keeps an optional item and user callbacks for a GUI view. Every click
 * helper funnels into onClickRaw, which adds a handler under an InventoryClickEvent predicate in
 * handlersMap through handle. Each helper wraps the user's handler in a filter on click type or
 * inventory action before adding it. onLoaded and onClosing hold a single callback each, and
 * copy() gives an independent handler map and item.
 */
package io.github.calnetro.plugin.gui.dsl

import io.github.calnetro.plugin.gui.ItemHolder
import io.github.calnetro.plugin.isPickupAction
import io.github.calnetro.plugin.isPlaceAction
import org.bukkit.event.inventory.ClickType
import org.bukkit.event.inventory.InventoryAction
import org.bukkit.event.inventory.InventoryClickEvent
import org.bukkit.event.inventory.InventoryEvent
import org.bukkit.inventory.ItemStack

/**
 * Handler map keys are predicate lambdas, which compare by identity, so handlers added through
 * separate predicate instances land in separate entries.
 */
@GuiDslMarker
public data class GuiElement<S>(
    override var item: ItemStack? = null,
    public var onLoaded: ((GuiView<S>) -> Unit)? = null,
    public var onClosing: ((GuiView<S>) -> Unit)? = null,
    @PublishedApi
    internal var handlersMap: Map<(InventoryEvent) -> Boolean, List<(InventoryEvent, GuiView<S>) -> Unit>> =
        HashMap()
) : ItemHolder {
    // Replaces the map and the handler list with fresh copies instead of mutating them in place.
    @PublishedApi
    internal fun handle(
        predicate: (InventoryEvent) -> Boolean,
        handler: (InventoryEvent, GuiView<S>) -> Unit
    ) {
        // Building a new map means an instance made by the generated data-class copy, which shares
        // the same map reference, is not changed by later registrations on this one.
        handlersMap = handlersMap.toMutableMap().also { map ->
            map[predicate] = map.getOrPut(predicate) { ArrayList() }
                .toMutableList()
                .also { it += handler }
        }
    }

    public inline fun onClickRaw(crossinline handler: (InventoryClickEvent, GuiView<S>) -> Unit) {
        // The cast is sound because the handler is stored under a predicate that only accepts
        // InventoryClickEvent.
        handle({ it is InventoryClickEvent }, { event, view -> handler(event as InventoryClickEvent, view) })
    }

    /**
     * Assigning replaces any earlier callback, whereas click handlers accumulate in lists.
     */
    public fun onLoaded(handler: (GuiView<S>) -> Unit) {
        onLoaded = handler
    }

    public fun onClosing(handler: (GuiView<S>) -> Unit) {
        onClosing = handler
    }

    /**
     * Fires on every click of any type, passing the click type and action on unchanged.
     */
    public inline fun onClick(crossinline handler: (GuiView<S>, ClickType, InventoryAction) -> Unit) =
        onClickRaw { event, view ->
            handler(view, event.click, event.action)
        }

    /**
     * Matches only ClickType.LEFT exactly, so a SHIFT_LEFT or DOUBLE_CLICK does not reach this
     * handler.
     */
    public inline fun onLeftClick(crossinline handler: (GuiView<S>, InventoryAction) -> Unit) =
        onClickRaw { event, view ->
            if (event.click == ClickType.LEFT) handler(view, event.action)
        }

    public inline fun onDoubleClick(crossinline handler: (GuiView<S>, InventoryAction) -> Unit) =
        onClickRaw { event, view ->
            if (event.click == ClickType.DOUBLE_CLICK) handler(view, event.action)
        }

    public inline fun onShiftLeftClick(crossinline handler: (GuiView<S>, InventoryAction) -> Unit) =
        onClickRaw { event, view ->
            if (event.click == ClickType.SHIFT_LEFT) handler(view, event.action)
        }

    public inline fun onRightClick(crossinline handler: (GuiView<S>, InventoryAction) -> Unit) =
        onClickRaw { event, view ->
            if (event.click == ClickType.RIGHT) handler(view, event.action)
        }

    public inline fun onShiftRightClick(crossinline handler: (GuiView<S>, InventoryAction) -> Unit) =
        onClickRaw { event, view ->
            if (event.click == ClickType.SHIFT_RIGHT) handler(view, event.action)
        }

    public inline fun onMiddleClick(crossinline handler: (GuiView<S>, InventoryAction) -> Unit) =
        onClickRaw { event, view ->
            if (event.click == ClickType.MIDDLE) handler(view, event.action)
        }

    public inline fun onPlaceItem(crossinline handler: (GuiView<S>, ClickType, ItemStack) -> Unit) =
        onClickRaw { event, view ->
            if (event.action.isPlaceAction()) {
                // When isPlaceAction is true, the cursor is expected to hold an item; a null
                // cursor throws IllegalStateException.
                handler(view, event.click, checkNotNull(event.cursor))
            }
        }

    /**
     * Applies two filters: the action must be a place action and the click must be LEFT.
     */
    public inline fun onPlaceItemLeftClick(crossinline handler: (GuiView<S>, ItemStack) -> Unit) =
        onPlaceItem { view, type, item ->
            if (type == ClickType.LEFT) handler(view, item)
        }

    public inline fun onPlaceItemRightClick(crossinline handler: (GuiView<S>, ItemStack) -> Unit) =
        onPlaceItem { view, type, item ->
            if (type == ClickType.RIGHT) handler(view, item)
        }

    public inline fun onPickupItem(crossinline handler: (GuiView<S>, ClickType, ItemStack) -> Unit) =
        onClickRaw { event, view ->
            if (event.action.isPickupAction()) {
                // For a pickup action, a null currentItem throws IllegalStateException instead of
                // calling the handler.
                handler(view, event.click, checkNotNull(event.currentItem))
            }
        }

    public inline fun onPickupItemLeftClick(crossinline handler: (GuiView<S>, ItemStack) -> Unit) =
        onPickupItem { view, type, item ->
            if (type == ClickType.LEFT) handler(view, item)
        }

    public inline fun onPickupItemRightClick(crossinline handler: (GuiView<S>, ItemStack) -> Unit) =
        onPickupItem { view, type, item ->
            if (type == ClickType.RIGHT) handler(view, item)
        }

    /**
     * Clones the item and builds a new map and new lists, but the handler and predicate lambdas
     * and the onLoaded and onClosing callbacks stay shared references.
     */
    public fun copy(): GuiElement<S> = copy(
        item = item?.clone(),
        handlersMap = handlersMap.mapValuesTo(HashMap()) { entry ->
            entry.value.mapTo(ArrayList()) { it }
        }
    )
}
