/*
 * Reads and writes JSON through a Jackson ObjectMapper, by default one with the Kotlin module and
 * java.time support registered. Both fromJson forms return null on any exception, while both
 * toJson forms pretty-print and let errors propagate. Subclasses can pass a differently configured
 * mapper, and the companion object serves as a default instance.
 */
package io.github.calnetro.plugin.json.adapters

import com.fasterxml.jackson.databind.ObjectMapper
import com.fasterxml.jackson.datatype.jsr310.JavaTimeModule
import com.fasterxml.jackson.module.kotlin.jacksonObjectMapper
import java.io.InputStream
import java.io.OutputStream
import kotlin.reflect.KClass

open class JacksonAdapter(protected val mapper: ObjectMapper =
                            jacksonObjectMapper().registerModule(JavaTimeModule())) : JsonAdapter {
    override fun <T : Any> fromJson(stream: InputStream, classOfT: KClass<out T>): T? = try {
        mapper.readValue(stream, classOfT.java)
    } catch (ignored: Exception) {
        null
    }

    override fun toJson(any: Any, stream: OutputStream) {
        mapper.writerWithDefaultPrettyPrinter().writeValue(stream, any)
    }

    override fun <T : Any> fromJson(string: String, classOfT: KClass<out T>): T? = try {
        mapper.readValue(string, classOfT.java)
    } catch (ignored: Exception) {
        null
    }

    override fun toJson(any: Any): String? =
            mapper.writerWithDefaultPrettyPrinter().writeValueAsString(any)

    // Shared instance with the default configuration
    companion object : JacksonAdapter()
}
