/*
 * Extension functions that let a World create chunk data, explorer maps and map views, or unload
 * itself, each by passing the world to the matching server call.
 */
package io.github.calnetro.plugin

import org.bukkit.Location
import org.bukkit.StructureType
import org.bukkit.World
import org.bukkit.generator.ChunkGenerator
import org.bukkit.inventory.ItemStack
import org.bukkit.map.MapView

public fun World.createChunkData(): ChunkGenerator.ChunkData = server.createChunkData(this)

/**
 * The Suppress keeps the deprecation warning of this server overload out of the build.
 */
@Suppress("DEPRECATION")
public fun World.createExplorerMap(
    location: Location,
    structureType: StructureType
): ItemStack = server.createExplorerMap(this, location, structureType)

public fun World.createExplorerMap(
    location: Location,
    structureType: StructureType,
    radius: Int,
    findUnexplored: Boolean
): ItemStack = server.createExplorerMap(this, location, structureType, radius, findUnexplored)

public fun World.createMap(): MapView = server.createMap(this)

/**
 * Passes on the server's Boolean, which is false when the world was not unloaded.
 */
public fun World.unload(save: Boolean): Boolean = server.unloadWorld(this, save)
