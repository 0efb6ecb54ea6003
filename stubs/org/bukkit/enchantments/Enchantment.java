// Stand-in of the Bukkit API.
package org.bukkit.enchantments;

import org.bukkit.inventory.ItemStack;

// Real maximum levels; the items each fits, as the ends of Material names.
public enum Enchantment {
    DAMAGE_ALL(5, "SWORD"), FIRE_ASPECT(2, "SWORD"), DIG_SPEED(5, "PICKAXE"), SILK_TOUCH(1, "PICKAXE"),
    DURABILITY(3, "SWORD|PICKAXE"), VANISHING_CURSE(1, "SWORD|PICKAXE");

    private final int maxLevel;
    private final String items;

    Enchantment(int maxLevel, String items) { this.maxLevel = maxLevel; this.items = items; }

    public static Enchantment getByName(String name) {
        try { return valueOf(name); } catch (IllegalArgumentException e) { return null; }
    }

    public String getName() { return name(); }

    public int getMaxLevel() { return maxLevel; }

    public boolean canEnchantItem(ItemStack item) { return item.getType().name().matches(".*(" + items + ")"); }

    public boolean isCursed() { return name().endsWith("CURSE"); }
}
