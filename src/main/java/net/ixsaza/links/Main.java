/*
 * Bukkit plugin entry point that loads Links.yml from the plugin data folder and wires six command
 * executors and one tab completer to it. The config is loaded first on enable, because the console
 * message and every command read their prefix, messages and link lists from it. Each executor and
 * the completer keep a reference to this plugin and call getLinksConfig on every use, so a reload
 * that swaps in a new config object is seen at once. reloadConfiguration simply repeats the
 * create-and-load step.
 */
package net.ixsaza.links;

import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

import net.ixsaza.links.commands.DiscordCommand;
import net.ixsaza.links.commands.LinksCommand;
import net.ixsaza.links.commands.NamemcCommand;
import net.ixsaza.links.commands.StoreCommand;
import net.ixsaza.links.commands.WebisteCommand;
import net.ixsaza.links.commands.YoutubeCommand;
import net.ixsaza.links.completer.LinksCompleter;
import net.ixsaza.links.utils.ColorUtils;

import org.bukkit.Bukkit;
import org.bukkit.configuration.InvalidConfigurationException;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.java.JavaPlugin;

public final class Main extends JavaPlugin {

    private File linksConfigFile;
    /**
     * Replaced by a new object on each load rather than updated in place.
     */
    private FileConfiguration linksConfig;

    @Override
    public void onEnable() {

        createLinksConfig();

        Bukkit.getConsoleSender().sendMessage(ColorUtils.color(getLinksConfig().getString("messages.prefix")+"&#0CF37Cenabled"));

        // getCommand returns null for names not declared in the plugin descriptor, so each of
        // these six names must be listed there for enabling to succeed.
        getCommand("youtube").setExecutor(new YoutubeCommand(this));
        getCommand("links").setExecutor(new LinksCommand(this));
        getCommand("links").setTabCompleter(new LinksCompleter(this));
        getCommand("discord").setExecutor(new DiscordCommand(this));
        getCommand("store").setExecutor(new StoreCommand(this));
        getCommand("website").setExecutor(new WebisteCommand(this));
        getCommand("namemc").setExecutor(new NamemcCommand(this));
    }



    @Override
    public void onDisable() {
        // Uses whichever config was loaded last; nothing is reread on disable.
        Bukkit.getConsoleSender().sendMessage(ColorUtils.color(getLinksConfig().getString("messages.prefix")+"&#E85923disabled"));

    }

    public FileConfiguration getLinksConfig(){
        return this.linksConfig;
    }


    /**
     * Callers must fetch the config again through getLinksConfig afterwards, since the old object
     * is discarded rather than refreshed.
     */
    public void reloadConfiguration() {
        createLinksConfig();
    }

    private void createLinksConfig() {
        linksConfigFile = new File(getDataFolder(), "Links.yml");
        if (!linksConfigFile.exists()) {
            // Creates the data folder on first run before the bundled copy is written into it.
            linksConfigFile.getParentFile().mkdirs();
            // With replace set to false the bundled file is copied only when none exists, so an
            // edited file on disk is kept.
            saveResource("Links.yml", false);
        }

        // If loading fails, the trace is printed and the bundled Links.yml is used instead, so the
        // commands still find their lists.
        linksConfig = new YamlConfiguration();
        try {
            linksConfig.load(linksConfigFile);
        } catch (IOException | InvalidConfigurationException e) {
            e.printStackTrace();
            linksConfig = YamlConfiguration.loadConfiguration(new InputStreamReader(getResource("Links.yml"), StandardCharsets.UTF_8));
        }
    }
}
