/*
 * Supplies tab suggestions for the first argument of the links command, offering whichever of
 * reload and author start with what was typed, ignoring case, but only to senders holding
 * links.reload.
 */
package net.ixsaza.links.completer;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import net.ixsaza.links.Main;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.command.TabCompleter;

public class LinksCompleter implements TabCompleter {

    List<String> argument = new ArrayList<>();
    Main plugin;
    public LinksCompleter( Main plugin) {
        this.plugin = plugin;
    }
    @Override
    public List<String> onTabComplete(CommandSender sender, Command command, String alias, String[] args) {
        // fill the suggestions on first use
        if(argument.isEmpty()){
            // The isEmpty guard means these two are added once; the field outlives each call, so
            // without it the list would grow on every completion.
            argument.add("reload");
            argument.add("author");
        }
        if (sender.hasPermission("links.reload")) {
            List<String> result = new ArrayList<>();
            if (args.length == 1) {
                for (String a : argument) {
                    // For example, typing RE lowercases to re and keeps only reload, while an
                    // empty first argument keeps both.
                    if (a.toLowerCase(Locale.ROOT).startsWith(args[0].toLowerCase(Locale.ROOT))) {
                        result.add(a);
                    }
                }
                return result;
            }
        }
        // Returning null lets Bukkit fall back to its default completion of online player names,
        // for senders without the permission and for later arguments.
        return null;
    }
}
