// Stand-in for a Bukkit server: loads one plug-in jar (or classes folder) and runs the commands
// typed on standard input, as the console or as a player; only what the Links plug-in needs.
package org.bukkit.plugin.java;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.command.PluginCommand;
import org.yaml.snakeyaml.Yaml;

public class StandInServer {
    public static final Console console = new Console();
    final Map<String, PluginCommand> commands = new LinkedHashMap<>();
    final Map<String, Sender> players = new LinkedHashMap<>();
    public JavaPlugin plugin;

    /** Usage: java -jar bukkit-stand-in.jar PLUGIN.jar; the data folder is plugins/NAME/ here. */
    public static void main(String[] args) throws Exception {
        StandInServer server = new StandInServer();
        server.load(new File(args[0]), new File("plugins"));
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null && !line.equals("stop"); ) {
            try {
                server.run(line);
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
        }
        server.plugin.onDisable();
    }

    /** Reads plugin.yml from the jar or folder, creates its main class and enables it. */
    public void load(File jar, File pluginsFolder) throws Exception {
        URLClassLoader loader = new URLClassLoader(new URL[] {jar.toURI().toURL()}, getClass().getClassLoader());
        Map<String, Object> description;
        try (InputStream in = loader.findResource("plugin.yml").openStream()) {
            description = new Yaml().load(in);
        }
        for (Object name : ((Map<?, ?>) description.get("commands")).keySet()) {
            commands.put(name.toString(), new PluginCommand());
        }
        plugin = (JavaPlugin) loader.loadClass((String) description.get("main")).getDeclaredConstructor().newInstance();
        plugin.dataFolder = new File(pluginsFolder, (String) description.get("name"));
        plugin.loader = loader;
        plugin.commands = commands;
        plugin.onEnable();
    }

    /** One typed line: "op NAME", "tab NAME /command args", "NAME /command args" or "command args". */
    public void run(String line) {
        String[] words = line.split(" ", 3);
        if (words[0].equals("op") && words.length == 2) {
            player(words[1]).op = true;
        } else if (words[0].equals("tab") && words.length == 3 && words[2].startsWith("/")) {
            System.out.println(tabComplete(player(words[1]), words[2].substring(1)));
        } else if (words.length > 1 && words[1].startsWith("/")) {
            dispatch(player(words[0]), line.substring(words[0].length() + 2));
        } else {
            dispatch(console, line);
        }
    }

    public Sender player(String name) {
        return players.computeIfAbsent(name, Player::new);
    }

    public void dispatch(CommandSender sender, String commandLine) {
        String[] words = commandLine.split(" ");
        PluginCommand command = commands.get(words[0]);
        if (command == null) {
            sender.sendMessage("Unknown command: " + words[0]);
        } else {
            command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
        }
    }

    /** The plug-in's completions; where it gives null, the known players' names that fit. */
    public List<String> tabComplete(CommandSender sender, String commandLine) {
        String[] words = commandLine.split(" ", -1);
        PluginCommand command = commands.get(words[0]);
        List<String> result = command == null ? null
                : command.tabComplete(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
        String last = words[words.length - 1];
        return result != null ? result
                : players.keySet().stream().filter(name -> name.startsWith(last)).collect(Collectors.toList());
    }

    /** Prints what it is sent; an operator holds every permission, others none. */
    public static class Sender implements CommandSender {
        final String name;
        boolean op;
        public final List<String> received = new ArrayList<>();

        Sender(String name, boolean op) {
            this.name = name;
            this.op = op;
        }

        @Override
        public void sendMessage(String message) {
            received.add(message);
            System.out.println(name == null ? message : "[" + name + "] " + message);
        }

        @Override
        public boolean hasPermission(String permission) {
            return op;
        }
    }

    public static class Console extends Sender implements ConsoleCommandSender {
        Console() {
            super(null, true);
        }
    }

    static class Player extends Sender implements org.bukkit.entity.Player {
        Player(String name) {
            super(name, false);
        }
    }
}
