package com.solvetix.enchantall.commands;

import com.solvetix.enchantall.EnchantAll;
import com.solvetix.enchantall.config.Config;
import com.solvetix.enchantall.modules.Enchant;
import com.solvetix.enchantall.util.MessageUtil;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.jetbrains.annotations.NotNull;

public class EnchantCommand implements CommandExecutor {
    @Override
    public boolean onCommand(@NotNull CommandSender sender, @NotNull Command cmd, @NotNull String label, @NotNull String[] args) {

        // parse out base command and arguments
        boolean validCommand = false;

        // check source
        if (!(sender instanceof Player)) {
            sender.sendMessage("This command can only be run by a player!");
            return true; // valid command, only player issue
        }
        // cast sender as player object
        Player player = (Player) sender;

        // check core permissions
        EnchantAll.enchantUse    = player.hasPermission("enchant.use");
        // Flags are reset from the caller's permissions on every call, so the later checks use
        // this player's permissions.
        EnchantAll.enchantAll    = player.hasPermission("enchant.all");
        EnchantAll.enchantUnsafe = player.hasPermission("enchant.unsafe");
        EnchantAll.enchantBooks  = player.hasPermission("enchant.books");

        // Without enchant.use the player gets text imitating the server's unknown-command reply
        // instead of a permission error.
        if (!EnchantAll.enchantUse) {
            sender.sendMessage(MessageUtil.sectionSymbol("&fUnknown command. Type \"/help\" for help."));
            return true; // valid command, user lacks permissions
        }

        // Returning false makes Bukkit show the usage text for the command.
        if (args.length > 2) {
            return false; // invalid command, can't have more than 2 arguments
        } else if (args.length == 1) {
            // trim whitespace
            String option = args[0].trim();
            if (option.equalsIgnoreCase("all")) {
                validCommand = true;
                if (EnchantAll.enchantAll) { Enchant.enchantAll(player); }
                else { player.sendMessage(MessageUtil.sectionSymbol("&fYou do not have permission")); }
            } else if (option.equalsIgnoreCase("god")) {
                validCommand = true;
                if (EnchantAll.enchantUnsafe) { Enchant.enchantGod(player); }
                else { player.sendMessage(MessageUtil.sectionSymbol("&fYou do not have permission")); }
            } else if (option.equalsIgnoreCase("none")) {
                // "none", "info" and "types" need only enchant.use.
                validCommand = true;
                Enchant.enchantNone(player);
            } else if (option.equalsIgnoreCase("info")) {
                validCommand = true;
                Enchant.enchantInfo(player);
            } else if (option.equalsIgnoreCase("types")) {
                validCommand = true;
                Enchant.showTypes(player);
            } else {
                // An unknown single option shows the syntax and counts as handled, so Bukkit's
                // usage text is not shown too.
                Enchant.showSyntax(sender);
                validCommand = true;
            }
        } else if (args.length == 2) {
            // partial validation of enchant command here
            String enchantment = Enchant.parseEnchantment(args[0].trim());
            // An unknown enchantment lists the valid names in the log only when debug is on, then
            // shows usage.
            if (enchantment == null) {
                if (Config.debug) { EnchantAll.logger.info(String.format("Unknown enchantment %s", args[0].trim())); }
                if (Config.debug) { EnchantAll.logger.info("The possible enchantment names are:"); }
                for (Enchantment e : Enchantment.values()) {
                    if (Config.debug) { EnchantAll.logger.info(e.getName()); }
                }
                return false;
            }
            // enchant level must be numeric
            Integer level = 0;
            // Non-numeric or out-of-int-range levels give usage; the level's range is not checked
            // here, so 0 or negative values get through.
            try {
                level = Integer.valueOf(args[1].trim());
            } catch(NumberFormatException e) {
                return false;
            }
            // command and entity option validated as much as we can, go try to enchant the item
            Enchant.enchantSingle(player, enchantment, level);
            // if we get here, we're good
            validCommand = true;
        } else {
            // show usage
            Enchant.showSyntax(sender);
            // With no arguments the syntax is shown.
            validCommand = true;
        }

        // return true if some sort of action was taken
        return validCommand;
    }
}
