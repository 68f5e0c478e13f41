// Stand-in for the Bukkit API: a command that a plug-in declares in its plugin.yml, handed to its onCommand.
package org.bukkit.command;

public class Command {
}
