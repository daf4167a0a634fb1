/*
 * Declares a DslMarker annotation: nested receiver lambdas of classes carrying it cannot
 * implicitly reach outer such receivers.
 */
package io.github.calnetro.plugin.chatcomponents

import kotlin.DslMarker
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget
import kotlin.annotation.Retention
import kotlin.annotation.Target

/**
 * BINARY retention keeps the marker in class files, so code compiled against them still sees it.
 */
@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.CLASS)
@DslMarker
annotation class ChatComponentsDslMarker()
