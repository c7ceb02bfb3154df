/*
 * Handles the store command by sending a player each entry of the links.store config list,
 * colored, one chat message per entry; non-player senders get a prefixed refusal instead.
 */
package net.ixsaza.links.commands;

import net.ixsaza.links.Main;
import net.ixsaza.links.utils.ColorUtils;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class StoreCommand implements CommandExecutor {

    Main plugin;
    public StoreCommand( Main plugin) {
        this.plugin = plugin;
    }


    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {


        if(sender instanceof Player){
            Player p = (Player) sender;

            // Fetching the list from the current config on each pass means a reload applies at
            // once; the key must hold a list, since size is called on the result directly.
            for(int i = 0; i < plugin.getLinksConfig().getList("links.store").size(); i++){
                p.sendMessage(ColorUtils.color(plugin.getLinksConfig().getList("links.store").get(i).toString()));                }
            }
        else {
            sender.sendMessage(ColorUtils.color(plugin.getLinksConfig().getString("messages.prefix") + "&csorry, but console cannot do that command, you need to be a player to run this command!"));
        }


        // Always true, so Bukkit never prints the usage text.
        return true;
    }
}
