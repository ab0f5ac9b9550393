package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.file.NoSuchFileException;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.configuration.ConfigurationSection;
import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

/** Stand-in for the Bukkit API's YamlConfiguration, on SnakeYAML: a YAML mapping is a section. */
public class YamlConfiguration extends FileConfiguration {

    /** A missing file gives an empty configuration, as in Bukkit. */
    public static YamlConfiguration loadConfiguration(File file) {
        YamlConfiguration config = new YamlConfiguration();
        try {
            config.load(file);
        } catch (NoSuchFileException ignored) {
            // nothing saved yet
        } catch (IOException e) {
            // Other read errors throw here, whereas Bukkit logs them and still returns the empty
            // configuration.
            throw new UncheckedIOException(e);
        }
        return config;
    }

    public static YamlConfiguration loadConfiguration(Reader reader) {
        YamlConfiguration config = new YamlConfiguration();
        config.fill("", new Yaml().load(reader));
        return config;
    }

    @Override
    public void loadFromString(String contents) {
        map.clear();
        // Malformed YAML throws SnakeYAML's runtime exception, not the checked
        // InvalidConfigurationException that Bukkit's loadFromString declares.
        fill("", new Yaml().load(contents));
    }

    private void fill(String prefix, Object data) {
        if (data instanceof Map) {
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) data).entrySet()) {
                Object value = entry.getValue();
                if (value instanceof Map) {
                    fill(prefix + entry.getKey() + ".", value);
                } else {
                    set(prefix + entry.getKey(), value);
                }
            }
        }
    }

    @Override
    public String saveToString() {
        DumperOptions options = new DumperOptions();
        options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
        return new Yaml(options).dump(toMap(this));
    }

    private static Map<String, Object> toMap(ConfigurationSection section) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (String key : section.getKeys(false)) {
            Object value = section.get(key);
            map.put(key, value instanceof ConfigurationSection ? toMap((ConfigurationSection) value) : value);
        }
        return map;
    }
}
