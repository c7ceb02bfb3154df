// Stand-in for the Bukkit API: only what the Links plug-in and the stand-in server call.
package org.bukkit.command;

public abstract class Command {
}
