// Stand-in of a 1.15 server, not the real one: it enables the plug-in and runs typed commands.
package org.bukkit.craftbukkit.v1_15_R1;

import java.util.Arrays;
import java.util.Map;
import java.util.Scanner;
import org.bukkit.Material;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class StandInServer {
    private JavaPlugin plugin;

    // arguments: the Material held, then the player's permissions
    public static void main(String[] args) throws Exception {
        StandInServer server = new StandInServer();
        server.load();
        Player player = new Player(new ItemStack(Material.valueOf(args[0])), Arrays.copyOfRange(args, 1, args.length));
        for (Scanner in = new Scanner(System.in); in.hasNextLine(); ) { server.dispatch(player, in.nextLine()); }
    }

    public void load() throws Exception {
        Map<String, Object> description = new Yaml().load(getClass().getResourceAsStream("/plugin.yml"));
        plugin = (JavaPlugin) Class.forName((String) description.get("main")).newInstance();
        plugin.init(this, description);
        plugin.onEnable();
    }

    public void dispatch(CommandSender sender, String line) {
        String[] words = line.trim().split("\\s+");
        // Command names must match exactly here, whereas Bukkit's command map also matches aliases
        // and ignores case.
        PluginCommand command = plugin == null ? null : plugin.getCommand(words[0]);
        if (command == null) { sender.sendMessage("Unknown command. Type \"/help\" for help."); }
        else { command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length)); }
    }

    public StandInServer getPluginManager() { return this; }

    /**
     * Ignores its argument and never calls onDisable, unlike Bukkit's plugin manager.
     */
    public void disablePlugin(JavaPlugin disabled) { plugin = null; }
}
