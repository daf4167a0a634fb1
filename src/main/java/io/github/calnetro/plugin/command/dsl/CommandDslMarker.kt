package io.github.calnetro.plugin.command.dsl

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget
import kotlin.annotation.Retention
import kotlin.annotation.Target

/**
 * Marks the command DSL classes. It is no DslMarker: a subcommand block registers its handlers on
 * the enclosing ExecutionScope implicitly.
 */
@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.CLASS)
annotation class CommandDslMarker()
