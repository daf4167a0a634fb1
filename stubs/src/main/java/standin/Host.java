// Stand-in for the Bukkit/Spigot server (stubs/): sets the stand-in server, loads and enables every
// plugin.yml's main class on the class path, then lets one player play from standard input.
// A line starting with / is the player's command; "click <slot> [click type] [action]" clicks a raw slot
// of the open inventory (LEFT and PICKUP_ALL by default); "close" closes it; "tab /name args" prints the
// command's tab completion for the last word (an empty one when there is none). Every message the player
// gets and the items of an inventory opened to them are printed.
package standin;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.ClickType;
import org.bukkit.event.inventory.InventoryAction;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.Plugin;

public final class Host {
    private static Server server;
    private static Player player;
    private static int printed;
    private static String shown = "";

    public static void main(String[] args) throws Exception {
        server = new Server();
        Bukkit.setServer(server);
        player = onMain(() -> {
            for (Plugin plugin : server.getPluginManager().loadPlugins()) {
                server.getPluginManager().enablePlugin(plugin);
                System.out.println("Enabled " + plugin.getName());
            }
            return server.addPlayer(args.length > 0 ? args[0] : "Steve");
        });
        System.out.println(player.getName() + " joined");
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null; ) {
            String input = line.trim();
            try {
                onMain(() -> play(input));
            } catch (ExecutionException e) {
                System.out.println("An internal error occurred: " + e.getCause());
            }
            print();
        }
        Thread.sleep(200);
        print();
    }

    private static <T> T onMain(Callable<T> task) throws Exception {
        return server.getScheduler().callSyncMethod(null, task).get();
    }

    private static Void play(String line) {
        String[] words = line.split(" ");
        if (line.startsWith("/")) {
            if (!player.performCommand(line.substring(1))) System.out.println("Unknown command: " + words[0]);
        } else if (words[0].equals("click") && words.length > 1 && player.getOpenInventory() != null) {
            ClickType click = words.length > 2 ? ClickType.valueOf(words[2]) : ClickType.LEFT;
            InventoryAction action = words.length > 3 ? InventoryAction.valueOf(words[3]) : InventoryAction.PICKUP_ALL;
            player.click(Integer.parseInt(words[1]), click, action);
        } else if (words[0].equals("tab") && words.length > 1 && words[1].startsWith("/")) {
            PluginCommand command = server.getPluginCommand(words[1].substring(1));
            String[] args = words.length > 2 ? Arrays.copyOfRange(words, 2, words.length) : new String[] {""};
            System.out.println(command == null ? "Unknown command: " + words[1]
                : "Suggestions: " + command.tabComplete(player, words[1].substring(1), args));
        } else if (line.equals("close")) {
            player.closeInventory();
        } else if (!line.isEmpty()) {
            System.out.println("Type /command args, click <slot> [click type] [action], close, or tab /command args");
        }
        return null;
    }

    private static void print() {
        while (printed < player.getMessages().size()) System.out.println(player.getMessages().get(printed++));
        InventoryView view = player.getOpenInventory();
        String now = view == null ? "" : describe(view.getTitle(), view.getTopInventory());
        if (!now.equals(shown)) System.out.print(now.isEmpty() ? "Inventory closed\n" : now);
        shown = now;
    }

    private static String describe(String title, Inventory inventory) {
        StringBuilder text = new StringBuilder("Inventory \"" + title + "\" (" + inventory.getSize() + " slots)\n");
        for (int slot = 0; slot < inventory.getSize(); slot++) {
            ItemStack item = inventory.getItem(slot);
            if (item == null) continue;
            String name = item.getItemMeta().getDisplayName();
            text.append("  ").append(slot).append(": ").append(item.getType()).append(" x").append(item.getAmount())
                .append(name == null ? "" : " \"" + name + "\"").append('\n');
        }
        return text.toString();
    }
}
