/*
 * Answers its command by running EnchantCommand's handling with the arguments replaced by the
 * single word all, so anything typed after it is ignored.
 */
package com.solvetix.enchantall.commands;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.jetbrains.annotations.NotNull;

public class EnchantAllCommand extends EnchantCommand {
    @Override
    public boolean onCommand(@NotNull CommandSender sender, @NotNull Command cmd, @NotNull String label, @NotNull String[] args) {
        // same as /enchant all
        return super.onCommand(sender, cmd, label, new String[] {"all"});
    }
}
