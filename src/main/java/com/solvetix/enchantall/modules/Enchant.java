/*
 * Carries out the enchant subcommands on the item a player holds: adding each fitting enchantment
 * at or above its maximum, adding one named enchantment, clearing them, and listing enchantments.
 * Methods that touch the item first call heldItem and stop when it gives null. The static flags
 * EnchantAll.enchantBooks and EnchantAll.enchantUnsafe are read at call time, so whatever they
 * hold when a method runs decides what it allows.
 */
package com.solvetix.enchantall.modules;

import com.solvetix.enchantall.EnchantAll;
import com.solvetix.enchantall.util.MessageUtil;

import org.bukkit.Material;
import org.bukkit.command.CommandSender;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class Enchant {

    // levels that /enchant god adds above each maximum
    private static final int GOD_LEVELS = 1;

    public static void enchantAll(Player player) { enchantEvery(player, 0); }

    /**
     * With GOD_LEVELS at 1, a sword gets DAMAGE_ALL 6 and FIRE_ASPECT 3 where enchantAll gives 5
     * and 2.
     */
    public static void enchantGod(Player player) { enchantEvery(player, GOD_LEVELS); }

    public static void enchantNone(Player player) {
        ItemStack item = heldItem(player, false);
        if (item == null) { return; }
        item.getEnchantments().keySet().forEach(item::removeEnchantment);
        tell(player, "Removed all enchantments");
    }

    public static void enchantInfo(Player player) {
        ItemStack item = heldItem(player, false);
        if (item == null) { return; }
        // There is no early return, but the forEach below then has nothing to send.
        if (item.getEnchantments().isEmpty()) { tell(player, "This item has no enchantments"); }
        item.getEnchantments().forEach((e, level) -> tell(player, e.getName() + " " + level));
    }

    public static void showTypes(Player player) {
        for (Enchantment e : Enchantment.values()) { tell(player, e.getName()); }
    }

    public static void showSyntax(CommandSender sender) { tell(sender, "Usage: /enchant all|god|none|info|types|<enchantment> <level>"); }

    /**
     * Matches case-insensitively and returns the canonical name, so damage_all gives DAMAGE_ALL;
     * null when no name matches.
     */
    public static String parseEnchantment(String name) {
        for (Enchantment e : Enchantment.values()) {
            if (e.getName().equalsIgnoreCase(name)) { return e.getName(); }
        }
        return null;
    }

    /**
     * Expects a name getByName knows and a non-null level, since both are used unchecked; the
     * held-item check runs first, so an empty hand is reported before a bad level.
     */
    public static void enchantSingle(Player player, String enchantment, Integer level) {
        ItemStack item = heldItem(player, true);
        if (item == null) { return; }
        Enchantment e = Enchantment.getByName(enchantment);
        if (level < 1) { tell(player, "The level must be at least 1"); return; }
        // past the maximum, or onto an item it does not fit, takes enchant.unsafe; a book fits all
        if (level <= e.getMaxLevel() && e.canEnchantItem(item)) { item.addEnchantment(e, level); }
        else if (level <= e.getMaxLevel() && isBook(item) || EnchantAll.enchantUnsafe) { item.addUnsafeEnchantment(e, level); }
        else { tell(player, "You do not have permission"); return; }
        tell(player, "Added " + enchantment + " " + level);
    }

    private static void enchantEvery(Player player, int extraLevels) {
        ItemStack item = heldItem(player, true);
        if (item == null) { return; }
        int count = 0;
        for (Enchantment e : Enchantment.values()) {
            // Books skip canEnchantItem but not the curse test, so curses are never added here.
            if (e.isCursed() || !(isBook(item) || e.canEnchantItem(item))) { continue; }
            item.addUnsafeEnchantment(e, e.getMaxLevel() + extraLevels);
            count++;
        }
        tell(player, "Added " + count + " enchantments");
    }

    // null once the player is told why the held item can't be used
    private static ItemStack heldItem(Player player, boolean enchanting) {
        ItemStack item = player.getItemInHand();
        if (item.getType() == Material.AIR) { tell(player, "You are not holding an item"); return null; }
        // Books are refused only when enchanting, so info and none still work on them.
        if (enchanting && isBook(item) && !EnchantAll.enchantBooks) { tell(player, "You do not have permission"); return null; }
        return item;
    }

    private static boolean isBook(ItemStack item) { return item.getType() == Material.BOOK || item.getType() == Material.ENCHANTED_BOOK; }

    private static void tell(CommandSender sender, String message) { sender.sendMessage(MessageUtil.sectionSymbol("&f" + message)); }
}
