// Stand-in for the Bukkit API: only what the Links plug-in and the stand-in server call.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Map;

import org.bukkit.command.PluginCommand;

/** Set up by the StandInServer that loads the plug-in, then enabled. */
public abstract class JavaPlugin {
    File dataFolder;
    URLClassLoader loader;
    Map<String, PluginCommand> commands;

    public void onEnable() {
    }

    public void onDisable() {
    }

    public File getDataFolder() {
        return dataFolder;
    }

    /** The command that plugin.yml declares under this name, else null. */
    public PluginCommand getCommand(String name) {
        return commands.get(name);
    }

    /** A resource bundled in the plug-in's jar, else null. */
    public InputStream getResource(String name) {
        return loader.getResourceAsStream(name);
    }

    /** Copies a resource bundled in the plug-in's jar into the data folder. */
    public void saveResource(String name, boolean replace) {
        File out = new File(dataFolder, name);
        URL resource = loader.findResource(name);
        if (resource == null) {
            throw new IllegalArgumentException("The embedded resource '" + name + "' cannot be found");
        }
        if (out.exists() && !replace) {
            return;
        }
        out.getParentFile().mkdirs();
        try (InputStream in = resource.openStream()) {
            Files.copy(in, out.toPath(), StandardCopyOption.REPLACE_EXISTING);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
