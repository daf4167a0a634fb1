package io.github.calnetro.plugin.chatcomponents

import net.md_5.bungee.api.chat.BaseComponent

/** Holds one chat component, which appending text fills. */
interface ChatComponentContainer : Appendable {
    val component: BaseComponent
}
