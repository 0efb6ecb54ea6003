// Stand-in of the Bukkit API.
package org.bukkit.entity;

import java.util.Arrays;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.ItemStack;

public class Player implements CommandSender {
    private final ItemStack itemInHand;
    private final String[] permissions;

    public Player(ItemStack itemInHand, String... permissions) { this.itemInHand = itemInHand; this.permissions = permissions; }

    public ItemStack getItemInHand() { return itemInHand; }

    /**
     * Only a listed name counts here, while Bukkit also grants permissions to operators and by
     * default.
     */
    public boolean hasPermission(String permission) { return Arrays.asList(permissions).contains(permission); }

    @Override
    public void sendMessage(String message) { System.out.println(message); }
}
