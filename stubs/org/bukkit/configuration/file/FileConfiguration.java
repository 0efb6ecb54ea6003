// Stand-in of the Bukkit API.
package org.bukkit.configuration.file;

import java.util.Map;

public class FileConfiguration {
    private final Map<String, Object> values;

    public FileConfiguration(Map<String, Object> values) { this.values = values; }

    public boolean contains(String path) { return values.containsKey(path); }

    /**
     * Reads top-level keys only, with no defaults, unlike Bukkit.
     */
    public boolean getBoolean(String path) { return Boolean.TRUE.equals(values.get(path)); }
}
