/*
 * Contract for converting objects to and from text, where implementations need only the String
 * methods and the stream defaults route through them.
 */
package io.github.calnetro.plugin.json.adapters

import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import kotlin.reflect.KClass

interface JsonAdapter {
    fun <T : Any> fromJson(string: String, classOfT: KClass<out T>): T?

    @Throws(IOException::class)
    fun <T : Any> fromJson(stream: InputStream, classOfT: KClass<out T>): T? =
        fromJson(stream.readBytes().decodeToString(), classOfT)

    fun toJson(any: Any): String?

    @Throws(IOException::class)
    fun toJson(any: Any, stream: OutputStream) {
        // A null result writes nothing, and the stream is left open.
        toJson(any)?.let { stream.write(it.encodeToByteArray()) }
    }
}
