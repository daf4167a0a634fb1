/*
 * Checks the lookup helpers against the shared test server, including what they return for unknown
 * names, malformed UUID text and a kicked player. The lookups cover players, entities, worlds,
 * plugin commands, materials, enum constants and UUIDs. It also covers world helpers for chunk
 * data, maps and unloading, and entity helpers for gravity, AI, potion effects and UUID strings.
 * It ends with registering a permission.
 */
package io.github.calnetro.plugin

import org.bukkit.Location
import org.bukkit.Material
import org.bukkit.Material.*
import org.bukkit.StructureType.VILLAGE
import org.bukkit.WorldCreator
import org.bukkit.entity.LivingEntity
import org.bukkit.permissions.Permission
import org.bukkit.potion.PotionEffect
import org.bukkit.potion.PotionEffectType.*
import org.junit.jupiter.api.Assertions.*
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.assertThrows

class ServerObjectsTest {
    @Test
    fun `finds players, entities, worlds, commands and materials on the server`() {
        val player = TestServer.join()
        val entity = player.location.world.spawn(player.location, LivingEntity::class.java)
        // An upper-cased name still finds the player, so the name lookup must ignore case.
        assertSame(player, findPlayer(player.name.uppercase()))
        assertSame(player, findPlayer(player.uniqueId))
        assertSame(player, findOfflinePlayer(player.name))
        assertSame(player, findOfflinePlayer(player.uniqueId))
        assertSame(entity, findEntity(entity.uniqueId))
        assertSame(player.location.world, findWorld("world"))
        assertEquals(listOf(player), matchPlayer(player.name))
        // The command test comes from the tests' own plugin.yml, so its owner is
        // TestServer.plugin.
        assertSame(TestServer.plugin, findPluginCommand("test")!!.plugin)
        assertEquals(STONE, findMaterialByKey("minecraft:stone"))
        // A key can be given either as one namespace:key string or as a pair of namespace and key.
        assertEquals(STONE, findMaterialByKey("minecraft" to "stone"))
        assertEquals(DIAMOND, enumValueOrNullOf<Material>("DIAMOND"))
        assertEquals(player.uniqueId, player.uniqueId.toString().toUuid())
    }

    @Test
    fun `unknown names give null, a bad uuid text throws in toUuid only`() {
        // A key without a namespace is read as minecraft:stone. The Material enum used here has no
        // DIRT, and other:stone has the wrong namespace, so both of those give null.
        assertEquals(STONE, findMaterialByKey("stone"))
        assertNull(findMaterialByKey("minecraft:dirt"))
        assertNull(findMaterialByKey("other:stone"))
        // Enum lookup is by exact constant name, so lower-case stone gives null rather than STONE.
        assertNull(enumValueOrNullOf<Material>("stone"))
        assertNull("not-a-uuid".toUuidOrNull())
        assertThrows<IllegalArgumentException> { "not-a-uuid".toUuid() }
        // A kicked player is no longer online, so findPlayer gives null while findOfflinePlayer
        // still finds them by name.
        val player = TestServer.join().apply { kickPlayer("bye") }
        assertNull(findPlayer(player.name))
        assertSame(player, findOfflinePlayer(player.name))
    }

    @Test
    fun `creates a world, its chunk data and maps, and unloads it once`() {
        TestServer.join()
        val world = WorldCreator("nether").create()
        assertEquals(world.maxHeight, world.createChunkData().maxHeight)
        val location = Location(world, 0.0, 64.0, 0.0)
        assertEquals(FILLED_MAP, world.createExplorerMap(location, VILLAGE).type)
        assertEquals(FILLED_MAP, world.createExplorerMap(location, VILLAGE, 50, false).type)
        assertSame(world, world.createMap().world)
        // The first unload removes the world from the server. The second finds nothing to remove
        // and returns false.
        assertTrue(world.unload(false))
        assertNull(findWorld("nether"))
        assertFalse(world.unload(false))
    }

    @Test
    fun `gravity, AI, potion effects, uuid strings and a permission registered once`() {
        val player = TestServer.join()
        val entity = player.location.world.spawn(player.location, LivingEntity::class.java)
        entity.gravity = false
        entity.ai = false
        // Each flag is read both as a property and through hasGravity and hasAI, so both views
        // must report false.
        assertFalse(entity.gravity || entity.hasGravity() || entity.ai || entity.hasAI())
        // The two effects have different types, so both are active until removePotionEffects
        // clears them.
        listOf(SPEED, SLOW).forEach { entity.addPotionEffect(PotionEffect(it, 100, 1)) }
        entity.removePotionEffects()
        assertTrue(entity.activePotionEffects.isEmpty())
        assertEquals(player.uniqueId.toString(), player.uuidString)
        assertEquals(entity.uniqueId.toString(), entity.entityUuidString)
        val permission = Permission("misc.fly").apply { register() }
        assertSame(permission, TestServer.server.pluginManager.getPermission("misc.fly"))
        // A second permission with an already registered name is refused with
        // IllegalArgumentException.
        assertThrows<IllegalArgumentException> { Permission("misc.fly").register() }
    }
}
