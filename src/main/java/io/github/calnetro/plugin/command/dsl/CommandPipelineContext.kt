package io.github.calnetro.plugin.command.dsl

/** State of one command execution; an interceptor cancels it to stop routing. */
class CommandPipelineContext {
    var isCancelled: Boolean = false
}
