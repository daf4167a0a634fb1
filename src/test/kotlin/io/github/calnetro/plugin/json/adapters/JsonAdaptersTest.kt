/*
 * Runs the same checks through each of the three adapters. A Reward written to a string and to a
 * byte stream must read back equal, and malformed text must read back as null from both sources
 * instead of throwing.
 */
package io.github.calnetro.plugin.json.adapters

import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import org.junit.jupiter.api.Assertions.*
import org.junit.jupiter.api.Test

/**
 * As a data class, Reward compares item and amount in equals, so a copy read back counts as equal.
 */
data class Reward(val item: String, val amount: Int)

class JsonAdaptersTest {
    private val adapters = listOf(GsonAdapter, JacksonAdapter, YamlJacksonAdapter)
    private val reward = Reward("stone", 3)

    @Test
    fun `each adapter writes an object to a string and a stream and reads it back`() = adapters.forEach {
        assertEquals(reward, it.fromJson<Reward>(it.toJson(reward)!!), "$it")
        val out = ByteArrayOutputStream().also { out -> it.toJson(reward, out) }
        assertEquals(reward, it.fromJson<Reward>(ByteArrayInputStream(out.toByteArray())), "$it")
    }

    @Test
    fun `bad input gives null from a string and from a stream`() = adapters.forEach {
        assertNull(it.fromJson<Reward>("{ item: [ }"), "$it")
        assertNull(it.fromJson<Reward>("{ item: [ }".byteInputStream()), "$it")
    }
}
