/*
 * Holds parsed settings in static fields; constructing it reads the plugin configuration once, and
 * reloadConfig rereads the file and parses again.
 */
package com.solvetix.enchantall.config;

import com.solvetix.enchantall.EnchantAll;
import com.solvetix.enchantall.util.MessageUtil;

import org.bukkit.configuration.file.FileConfiguration;

public class Config {

    private FileConfiguration fc = EnchantAll.plugin.getConfig();
    private static final int config_version = 1;
    /* Config variables */
    public static boolean debug = false;
    /* End Config variables */

    public Config() {
        parseConfig();
    }

    private void parseConfig() {
        // When the key is absent, debug keeps its previous value.
        if (fc.contains("debug"    )) { debug = fc.getBoolean("debug"); }
    }

    public void reloadConfig() {
        if (debug) { EnchantAll.logger.info(MessageUtil.sectionSymbol("Reloading configuration")); }
        // update underlying FileConfiguration with changes in file and re-parse
        EnchantAll.plugin.reloadConfig();
        // Refresh the reference before parsing the reloaded values.
        fc = EnchantAll.plugin.getConfig();
        parseConfig();
    }

}
