/*
 * Loads the plugin through StandInServer before each test, then types command lines as a Player
 * holding the item field with the given permissions and compares the replies. The item is shared
 * across run calls within a test, so each command sees the enchantments earlier ones left, and
 * reassigning item changes what later players hold.
 */
package com.solvetix.enchantall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.solvetix.enchantall.config.Config;

import java.io.File;
import java.nio.file.Files;

import org.bukkit.Material;
import org.bukkit.craftbukkit.v1_15_R1.StandInServer;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.junit.Before;
import org.junit.Test;

public class EnchantAllTest {
    private static final String USE = "enchant.use", ALL = "enchant.all", UNSAFE = "enchant.unsafe",
            DENIED = "You do not have permission";
    private StandInServer server = new StandInServer();
    private ItemStack item = new ItemStack(Material.DIAMOND_SWORD);

    @Before
    public void load() throws Exception { server.load(); }

    /**
     * Replies are joined with no separator and each §f is removed, so assertions see plain text.
     */
    private String run(String line, String... permissions) {
        StringBuilder sent = new StringBuilder();
        server.dispatch(new Player(item, permissions) {
            public void sendMessage(String message) { sent.append(message.replace("§f", "")); }
        }, line);
        return sent.toString();
    }

    @Test
    public void unsupportedServerDisablesThePlugin() throws Exception {
        // An anonymous subclass has another runtime class; the assertion expects the plugin to
        // disable itself, after which dispatch finds no plugin and answers Unknown command.
        server = new StandInServer() {};
        server.load();
        assertTrue(run("enchant all", USE, ALL).startsWith("Unknown command"));
    }

    @Test
    public void allGodNoneInfoTypesAndSyntax() {
        // A sword fits DAMAGE_ALL, FIRE_ASPECT, DURABILITY and VANISHING_CURSE; the curse is
        // skipped, leaving 3.
        assertEquals("Added 3 enchantments", run("enchant all", USE, ALL));
        assertEquals(DENIED, run("enchant god", USE, ALL));
        run("enchant god", USE, UNSAFE);
        // god gave each maximum plus one (5+1, 2+1, 3+1), and the replies run together in the
        // enum's declaration order.
        assertEquals("DAMAGE_ALL 6FIRE_ASPECT 3DURABILITY 4", run("enchant info", USE));
        run("enchant none", USE);
        assertEquals("This item has no enchantments", run("enchant info", USE));
        assertTrue(run("enchant types", USE).endsWith("DURABILITYVANISHING_CURSE"));
        assertEquals(run("enchant", USE), run("enchant frobnicate", USE));
    }

    @Test
    public void singleEnchantment() {
        assertEquals("The level must be at least 1", run("enchant damage_all 0", USE));
        // 9 exceeds DAMAGE_ALL's maximum of 5 and DIG_SPEED does not fit a sword, so both need
        // enchant.unsafe.
        assertEquals(DENIED, run("enchant damage_all 9", USE));
        assertEquals(DENIED, run("enchant dig_speed 1", USE));
        run("enchant damage_all 3", USE);
        run("enchant dig_speed 9", USE, UNSAFE);
        assertEquals("{DAMAGE_ALL=3, DIG_SPEED=9}", item.getEnchantments().toString());
        assertEquals("/enchant all|god|none|info|types|<enchantment> <level>", run("enchant frobnicate 1", USE));
        assertTrue(run("enchant damage_all x", USE).startsWith("/enchant"));
    }

    @Test
    public void enchantallAndWhoMayEnchant() {
        // Without enchant.use the command replies as if it were unknown.
        assertTrue(run("enchantall", ALL).startsWith("Unknown command"));
        StringBuilder console = new StringBuilder();
        server.dispatch(console::append, "enchantall");
        assertEquals("This command can only be run by a player!", console.toString());
        item = new ItemStack(Material.BOOK);
        assertEquals(DENIED, run("enchantall", USE, ALL));
        // With enchant.books a book takes every uncursed enchantment, five of six.
        assertEquals("Added 5 enchantments", run("enchantall", USE, ALL, "enchant.books"));
        // Within its maximum, a book needs no enchant.unsafe.
        assertEquals("Added DIG_SPEED 2", run("enchant dig_speed 2", USE, "enchant.books"));
        item = new ItemStack(Material.AIR);
        assertEquals("You are not holding an item", run("enchant all", USE, ALL));
    }

    @Test
    public void debugSettingIsReadOnReload() throws Exception {
        // The file goes where reloadConfig looks first and is removed with its folders before
        // asserting, so other tests read the bundled config.yml.
        File file = new File("plugins/EnchantAll/config.yml");
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), "debug: true".getBytes());
        EnchantAll.config.reloadConfig();
        file.delete();
        file.getParentFile().delete();
        new File("plugins").delete();
        assertTrue(Config.debug);
    }
}
