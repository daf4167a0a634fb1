/*
 * Reified shortcuts that take the target class from the type argument, for example
 * adapter.fromJson<Settings>(text).
 */
package io.github.calnetro.plugin.json.adapters

import java.io.InputStream

inline fun <reified T : Any> JsonAdapter.fromJson(string: String): T? = fromJson(string, T::class)

inline fun <reified T : Any> JsonAdapter.fromJson(stream: InputStream): T? = fromJson(stream, T::class)
