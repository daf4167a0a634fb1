// Stand-in for the Bukkit/Spigot server API (stubs/): the server, holding its players, entities, worlds, recipes
// and plugin commands in memory.
package org.bukkit;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.stream.Collectors;
import net.md_5.bungee.api.chat.BaseComponent;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.generator.ChunkGenerator;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.Recipe;
import org.bukkit.map.MapView;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;

public class Server {
    private final Map<UUID, Player> players = new ConcurrentHashMap<>();
    private final Map<String, World> worlds = new LinkedHashMap<>();
    private final List<Recipe> recipes = new ArrayList<>();
    private final PluginManager pluginManager = new PluginManager();
    private final BukkitScheduler scheduler = new BukkitScheduler();
    private final ConsoleCommandSender console = new ConsoleCommandSender();
    private final Spigot spigot = new Spigot();

    public Server() {
        createWorld(new WorldCreator("world"));
    }

    /** Stand-in: a player of this name joins, in the first world. */
    public Player addPlayer(String name) {
        Player player = new Player(name);
        player.teleport(new Location(worlds.values().iterator().next(), 0, 64, 0));
        players.put(player.getUniqueId(), player);
        return player;
    }

    public Spigot spigot() {
        return spigot;
    }

    public World getWorld(String name) {
        return worlds.get(name);
    }

    public OfflinePlayer[] getOfflinePlayers() {
        return players.values().toArray(new OfflinePlayer[0]);
    }

    public Collection<? extends Player> getOnlinePlayers() {
        return players.values().stream().filter(Player::isOnline).collect(Collectors.toList());
    }

    /**
     * Here and in broadcast below, only online players get and are counted; a Bukkit server also
     * sends broadcasts to the console.
     */
    public int broadcastMessage(String message) {
        Collection<? extends Player> online = getOnlinePlayers();
        online.forEach(player -> player.sendMessage(message));
        return online.size();
    }

    public int broadcast(String message, String permission) {
        int count = 0;
        for (Player player : getOnlinePlayers()) {
            if (!player.hasPermission(permission)) continue;
            player.sendMessage(message);
            count++;
        }
        return count;
    }

    public List<Player> matchPlayer(String name) {
        String partial = name.toLowerCase(Locale.ROOT);
        List<Player> matched = new ArrayList<>();
        for (Player player : getOnlinePlayers()) {
            if (player.getName().equalsIgnoreCase(name)) return List.of(player);
            if (player.getName().toLowerCase(Locale.ROOT).startsWith(partial)) matched.add(player);
        }
        return matched;
    }

    public PluginCommand getPluginCommand(String name) {
        for (Plugin plugin : pluginManager.getPlugins()) {
            PluginCommand command = ((JavaPlugin) plugin).getCommand(name);
            if (command != null) return command;
        }
        return null;
    }

    public boolean dispatchCommand(CommandSender sender, String commandLine) {
        String[] words = commandLine.split(" ");
        PluginCommand command = getPluginCommand(words[0]);
        if (command == null) return false;
        command.execute(sender, words[0], java.util.Arrays.copyOfRange(words, 1, words.length));
        return true;
    }

    public ConsoleCommandSender getConsoleSender() {
        return console;
    }

    public Entity getEntity(UUID uuid) {
        Player player = getPlayer(uuid);
        if (player != null) return player;
        for (World world : worlds.values())
            for (Entity entity : world.getEntities()) if (entity.getUniqueId().equals(uuid)) return entity;
        return null;
    }

    public OfflinePlayer getOfflinePlayer(UUID id) {
        Player known = players.get(id);
        if (known != null) return known;
        return new OfflinePlayer() {
            public UUID getUniqueId() {
                return id;
            }

            public String getName() {
                return null;
            }
        };
    }

    public Player getPlayer(UUID id) {
        Player player = players.get(id);
        return player != null && player.isOnline() ? player : null;
    }

    public World createWorld(WorldCreator creator) {
        return worlds.computeIfAbsent(creator.name(), World::new);
    }

    public ChunkGenerator.ChunkData createChunkData(World world) {
        return world::getMaxHeight;
    }

    public ItemStack createExplorerMap(World world, Location location, StructureType structureType) {
        return createExplorerMap(world, location, structureType, 100, true);
    }

    /** Stand-in: no terrain is generated, so the map is only the filled map item. */
    public ItemStack createExplorerMap(World world, Location location, StructureType structureType, int radius,
                                       boolean findUnexplored) {
        return new ItemStack(Material.FILLED_MAP);
    }

    public MapView createMap(World world) {
        return new MapView(world);
    }

    public boolean unloadWorld(World world, boolean save) {
        // This stub ignores the save flag and removes any world, unlike Bukkit, which refuses to
        // unload the main world or one with players in it.
        return worlds.remove(world.getName(), world);
    }

    public Inventory createInventory(InventoryHolder owner, int size) {
        return createInventory(owner, size, InventoryType.CHEST.getDefaultTitle());
    }

    public Inventory createInventory(InventoryHolder owner, InventoryType type) {
        return createInventory(owner, type, type.getDefaultTitle());
    }

    public Inventory createInventory(InventoryHolder owner, int size, String title) {
        // This stub drops the owner and never checks the size, unlike Bukkit, which keeps the
        // owner as the inventory's holder and accepts only multiples of 9 up to 54.
        return new Inventory(InventoryType.CHEST, size, title);
    }

    public Inventory createInventory(InventoryHolder owner, InventoryType type, String title) {
        return new Inventory(type, type.getDefaultSize(), title);
    }

    public List<Recipe> getRecipesFor(ItemStack result) {
        return recipes.stream().filter(recipe -> recipe.getResult().getType() == result.getType())
            .collect(Collectors.toList());
    }

    public boolean addRecipe(Recipe recipe) {
        return recipes.add(recipe);
    }

    public PluginManager getPluginManager() {
        return pluginManager;
    }

    public BukkitScheduler getScheduler() {
        return scheduler;
    }

    public boolean isPrimaryThread() {
        return scheduler.isMainThread();
    }

    public class Spigot {
        public void broadcast(BaseComponent... components) {
            getOnlinePlayers().forEach(player -> player.spigot().sendMessage(components));
        }
    }
}
