// Stand-in of the Bukkit API.
package org.bukkit;

public enum Material {
    AIR, BOOK, ENCHANTED_BOOK, DIAMOND_SWORD, DIAMOND_PICKAXE
}
