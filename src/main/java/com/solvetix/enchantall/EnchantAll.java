/*
 * Entry point for the plugin. On enable it stores the instance, logger and server version in
 * static fields, then loads the config and attaches the executors for the enchant and enchantall
 * commands, or disables itself when the version is not listed. The static permission flags are
 * shared state that the command executor overwrites on each call.
 */
package com.solvetix.enchantall;

import com.solvetix.enchantall.commands.EnchantAllCommand;
import com.solvetix.enchantall.commands.EnchantCommand;
import com.solvetix.enchantall.config.Config;

import java.util.Objects;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.bukkit.command.PluginCommand;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public final class EnchantAll extends JavaPlugin implements Listener {

    public static EnchantAll plugin;
    public static Config config;
    public static Logger logger;
    public static String version;
    public static int mcVersion;

    public static Boolean enchantUse    = false;
    public static Boolean enchantAll    = false;
    public static Boolean enchantUnsafe = false;
    public static Boolean enchantBooks  = false;

    @Override
    public void onEnable() {
        // grab plugin instance
        plugin = this;

        // set logger
        logger = plugin.getLogger();

        // store version
        String packageName = plugin.getServer().getClass().getPackage().getName();
        // Keeps the last package segment, so a package ending in ".v1_14_R1" gives "v1_14_R1".
        version = packageName.substring(packageName.lastIndexOf('.') + 1);
        // Strips everything but digits, so "v1_14_R1" becomes 1141; with no digits the parse fails
        // and mcVersion stays 0.
        try{ mcVersion = Integer.parseInt(version.replaceAll("[^0-9]", "")); } catch(NumberFormatException e){}
        logger.info(String.format("Using NMS version %s", version));

        // Only these exact strings enable the commands; any other version, newer ones included,
        // disables the plugin.
        switch (version) {
            case "v1_13_R1":
            case "v1_13_R2":
            case "v1_14_R1":
            case "v1_15_R1":
                config = new Config();
                // getCommand returns null for a command missing from the plugin descriptor, so
                // this fails fast instead of at first use.
                Objects.requireNonNull(plugin.getCommand("enchant")).setExecutor(new EnchantCommand());
                Objects.requireNonNull(plugin.getCommand("enchantall")).setExecutor(new EnchantAllCommand());
                break;
            default:
                logger.log(Level.SEVERE, "Error! This plugin only supports Spigot versions 1.13+!");
                logger.log(Level.SEVERE, "Plugin will be disabled!");
                getServer().getPluginManager().disablePlugin(plugin);
        }
    }
}
