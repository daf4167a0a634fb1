/*
 * Reuses the Jackson adapter with a YAML mapper, so every read and write works in YAML. Dates
 * become text rather than timestamps, strings are quoted only when needed, and long lines may be
 * split.
 */
package io.github.calnetro.plugin.json.adapters

import com.fasterxml.jackson.databind.SerializationFeature
import com.fasterxml.jackson.dataformat.yaml.YAMLGenerator
import com.fasterxml.jackson.dataformat.yaml.YAMLMapper
import com.fasterxml.jackson.datatype.jsr310.JavaTimeModule
import com.fasterxml.jackson.module.kotlin.registerKotlinModule

open class YamlJacksonAdapter(mapper: YAMLMapper = YAMLMapper().apply {
    configure(SerializationFeature.WRITE_DATES_AS_TIMESTAMPS, false)
    configure(YAMLGenerator.Feature.MINIMIZE_QUOTES, true)
    configure(YAMLGenerator.Feature.SPLIT_LINES, true)
    registerModule(JavaTimeModule())
    registerKotlinModule()
}) : JacksonAdapter(mapper) {
    // Unlike the inherited stream form, this skips the default pretty printer.
    override fun toJson(any: Any): String? = mapper.writeValueAsString(any)

    // Shared instance with the default configuration
    companion object : YamlJacksonAdapter()
}
