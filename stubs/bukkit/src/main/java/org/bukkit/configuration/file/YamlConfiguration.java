// Stand-in for the Bukkit API: only what the Links plug-in and the stand-in server call.
package org.bukkit.configuration.file;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.Reader;
import java.util.HashMap;
import java.util.Map;
import java.util.stream.Collectors;

import org.bukkit.configuration.InvalidConfigurationException;
import org.yaml.snakeyaml.Yaml;
import org.yaml.snakeyaml.error.YAMLException;

public class YamlConfiguration extends FileConfiguration {
    @Override
    public void loadFromString(String contents) throws InvalidConfigurationException {
        Object loaded;
        try {
            loaded = new Yaml().load(contents);
        } catch (YAMLException e) {
            throw new InvalidConfigurationException("Invalid YAML", e);
        }
        if (loaded != null && !(loaded instanceof Map)) {
            throw new InvalidConfigurationException("Top level is not a map", null);
        }
        root = loaded == null ? new HashMap<>() : (Map<?, ?>) loaded;
    }

    /** Reads and closes the reader; prints what went wrong and gives an empty configuration where it can't be loaded. */
    public static YamlConfiguration loadConfiguration(Reader reader) {
        YamlConfiguration config = new YamlConfiguration();
        try (BufferedReader in = new BufferedReader(reader)) {
            config.loadFromString(in.lines().collect(Collectors.joining("\n")));
        } catch (IOException | InvalidConfigurationException e) {
            System.err.println("Cannot load configuration: " + e);
        }
        return config;
    }
}
