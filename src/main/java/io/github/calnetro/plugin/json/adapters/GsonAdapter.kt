/*
 * Reads and writes JSON through a Gson instance, by default one that pretty-prints and writes null
 * fields. Parse failures of any kind become a null result, while errors during writing propagate.
 * The companion object is itself a default-configured adapter, so GsonAdapter.toJson(x) works
 * without constructing one.
 */
package io.github.calnetro.plugin.json.adapters

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import java.io.InputStream
import java.io.InputStreamReader
import java.io.OutputStream
import java.io.OutputStreamWriter
import kotlin.reflect.KClass

open class GsonAdapter(protected val gson: Gson = GsonBuilder().run {
    setPrettyPrinting()
    serializeNulls()
    create()
}) : JsonAdapter {
    override fun <T : Any> fromJson(stream: InputStream, classOfT: KClass<out T>): T? = try {
        // The reader decodes UTF-8, and use closes it, which also closes the caller's stream.
        stream.reader().use {
            gson.fromJson(it, classOfT.java)
        }
    } catch (ignored: Exception) {
        null
    }

    override fun toJson(any: Any, stream: OutputStream) {
        // The writer encodes UTF-8, and closing it also closes the caller's stream.
        stream.writer().use {
            gson.toJson(any, it)
        }
    }

    override fun <T : Any> fromJson(string: String, classOfT: KClass<out T>): T? = try {
        gson.fromJson(string, classOfT.java)
    } catch (ignored: Exception) {
        null
    }

    override fun toJson(any: Any): String? = gson.toJson(any)

    // Shared instance with the default configuration
    companion object : GsonAdapter()
}
