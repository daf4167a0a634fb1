package io.github.calnetro.plugin

import org.bukkit.entity.LivingEntity
import org.bukkit.potion.PotionEffect

/** Has or sets AI. */
var LivingEntity.ai: Boolean
    get() = hasAI()
    set(value) {
        // hasAI has no is or get prefix, so Kotlin provides no synthetic ai property.
        setAI(value)
    }

/** Removes all potion effects. */
fun LivingEntity.removePotionEffects() = activePotionEffects.asSequence().map(PotionEffect::getType).forEach(this::removePotionEffect)
