// Stand-in of the Bukkit API.
package org.bukkit.inventory;

import java.util.EnumMap;
import java.util.Map;
import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;

public class ItemStack {
    private final Material type;
    private final EnumMap<Enchantment, Integer> enchantments = new EnumMap<>(Enchantment.class);

    public ItemStack(Material type) { this.type = type; }

    public Material getType() { return type; }

    /**
     * Returns a modifiable copy, whereas Bukkit returns an immutable map.
     */
    public Map<Enchantment, Integer> getEnchantments() { return new EnumMap<>(enchantments); }

    public void addEnchantment(Enchantment enchantment, int level) {
        if (level < 1 || level > enchantment.getMaxLevel() || !enchantment.canEnchantItem(this)) { throw new IllegalArgumentException(); }
        addUnsafeEnchantment(enchantment, level);
    }

    public void addUnsafeEnchantment(Enchantment enchantment, int level) { enchantments.put(enchantment, level); }

    public void removeEnchantment(Enchantment enchantment) { enchantments.remove(enchantment); }
}
