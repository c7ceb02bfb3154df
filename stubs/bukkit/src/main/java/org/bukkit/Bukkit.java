// Stand-in for the Bukkit API: only what the Links plug-in and the stand-in server call.
package org.bukkit;

import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.plugin.java.StandInServer;

public final class Bukkit {
    public static ConsoleCommandSender getConsoleSender() {
        return StandInServer.console;
    }
}
