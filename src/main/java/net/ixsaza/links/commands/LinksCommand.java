/*
 * Handles the links command, which reloads the config or shows author text. Only players holding
 * links.reload get past the permission check; other players get messages.noperms and console gets
 * a refusal. The first argument, compared without case, picks the action: none shows
 * messages.usage, reload rereads Links.yml, author prints fixed text, and anything else shows
 * messages.args.
 */
package net.ixsaza.links.commands;

import net.ixsaza.links.Main;
import net.ixsaza.links.utils.ColorUtils;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class LinksCommand implements CommandExecutor {

    Main plugin;
    public LinksCommand( Main plugin) {

        this.plugin = plugin;
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {

        if(sender instanceof Player){
            Player p = (Player) sender;
            // This one permission gates every branch, including usage and author, not only reload.
            if(p.hasPermission("links.reload")){
                if(args.length == 0){
                    p.sendMessage(ColorUtils.color(plugin.getLinksConfig().getString("messages.prefix")+plugin.getLinksConfig().getString("messages.usage")));
                }
                else if(args[0].equalsIgnoreCase("reload")){
                    // Reloading before the reply means the reply's prefix and text come from the
                    // new file, so an edited messages.reload shows on that same /links reload.
                    plugin.reloadConfiguration();
                    p.sendMessage(ColorUtils.color(plugin.getLinksConfig().getString("messages.prefix")+plugin.getLinksConfig().getString("messages.reload")));
                }
                else if(args[0].equalsIgnoreCase("author")){
                    p.sendMessage(ColorUtils.color(plugin.getLinksConfig().getString("messages.prefix")+"&#0B93F7this plugin made by PluginAuthor if you want to support me you can join mydiscord sever &bhttps://invite.example/community have fun with this plugin!"));
                }
                else{
                    p.sendMessage(ColorUtils.color(plugin.getLinksConfig().getString("messages.prefix")+plugin.getLinksConfig().getString("messages.args")));
                }
            }
            else{
                p.sendMessage(ColorUtils.color(plugin.getLinksConfig().getString("messages.prefix")+plugin.getLinksConfig().getString("messages.noperms")));
            }
        }
        else{
            sender.sendMessage(ColorUtils.color(plugin.getLinksConfig().getString("messages.prefix") + "&csorry, but console cannot do that command, you need to be a player to run this command!"));
        }
        // Always true, so Bukkit never adds its own usage message.
        return true;
    }
}
