package org.bukkit.plugin;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

/** Stand-in for the Bukkit API's PluginDescriptionFile: what a plug-in's plugin.yml says of it. */
public final class PluginDescriptionFile {
    private final String name;
    private final String version;
    private final String main;
    private final String website;
    private final List<String> authors = new ArrayList<>();
    private final Map<String, Map<String, Object>> commands;

    @SuppressWarnings("unchecked")
    public PluginDescriptionFile(InputStream stream) {
        Map<String, Object> map = new Yaml().load(stream);
        // A missing key becomes the text "null" instead of failing; Bukkit throws
        // InvalidDescriptionException when name, version or main is absent.
        name = String.valueOf(map.get("name"));
        version = String.valueOf(map.get("version"));
        main = String.valueOf(map.get("main"));
        website = (String) map.get("website");
        if (map.get("author") != null) {
            authors.add(map.get("author").toString());
        }
        for (Object author : (List<Object>) map.getOrDefault("authors", List.of())) {
            authors.add(author.toString());
        }
        commands = (Map<String, Map<String, Object>>) map.getOrDefault("commands", Map.of());
    }

    public PluginDescriptionFile(String pluginName, String pluginVersion, String mainClass) {
        name = pluginName;
        version = pluginVersion;
        main = mainClass;
        website = null;
        commands = Map.of();
    }

    public String getName() {
        return name;
    }

    public String getVersion() {
        return version;
    }

    public String getMain() {
        return main;
    }

    public String getWebsite() {
        return website;
    }

    public List<String> getAuthors() {
        return authors;
    }

    public Map<String, Map<String, Object>> getCommands() {
        return commands;
    }
}
