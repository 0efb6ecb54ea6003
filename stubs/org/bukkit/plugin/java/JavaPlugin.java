// Stand-in of the Bukkit API.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Logger;
import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.craftbukkit.v1_15_R1.StandInServer;
import org.yaml.snakeyaml.Yaml;

public abstract class JavaPlugin {
    private final Map<String, PluginCommand> commands = new HashMap<>();
    private StandInServer server;
    private String name;
    private FileConfiguration config;

    // what the server does before onEnable, from plugin.yml
    public final void init(StandInServer server, Map<String, Object> description) {
        this.server = server;
        name = (String) description.get("name");
        ((Map<String, Map<String, String>>) description.get("commands"))
                .forEach((command, entry) -> commands.put(command, new PluginCommand(entry.get("usage"))));
        reloadConfig();
    }

    public abstract void onEnable();

    public StandInServer getServer() { return server; }

    public Logger getLogger() { return Logger.getLogger(name); }

    public PluginCommand getCommand(String name) { return commands.get(name); }

    public FileConfiguration getConfig() { return config; }

    public void reloadConfig() {
        File file = new File("plugins/" + name + "/config.yml");
        // Reads the file or else the bundled config.yml, whereas Bukkit reads the file and uses
        // the bundled one as defaults.
        try (InputStream in = file.exists() ? new FileInputStream(file) : getClass().getResourceAsStream("/config.yml")) {
            config = new FileConfiguration(new Yaml().load(in));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
