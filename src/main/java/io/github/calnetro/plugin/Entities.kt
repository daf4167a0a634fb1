/*
 * Property-style Kotlin access to an Entity's gravity flag and UUID text.
 */
package io.github.calnetro.plugin

import org.bukkit.entity.Entity

inline var Entity.gravity: Boolean get() = hasGravity()
    set(value) = setGravity(value)

inline val Entity.entityUuidString: String get() = uniqueId.toString()
