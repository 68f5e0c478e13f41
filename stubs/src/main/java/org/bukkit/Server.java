// Stand-in for the Minecraft server: loads plug-ins, lets players join, type commands and place and power signs.
package org.bukkit;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.block.BlockRedstoneEvent;
import org.bukkit.event.block.SignChangeEvent;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Server {
	private final PluginManager pluginManager = new PluginManager();
	private final World world = new World();
	private final CommandSender console = new CommandSender("console");
	private final Map<String, JavaPlugin> commands = new HashMap<String, JavaPlugin>();
	private final List<JavaPlugin> plugins = new ArrayList<JavaPlugin>();

	public Server() {
		// Each new Server replaces the static one, so every test starts fresh; Bukkit.setServer
		// instead throws once a server is set.
		Bukkit.server = this;
	}

	/** Loads the plug-in whose plugin.yml the loader holds, and enables it. */
	public void load(ClassLoader loader) throws ReflectiveOperationException {
		PluginDescriptionFile description = new PluginDescriptionFile(loader.getResourceAsStream("plugin.yml"));
		JavaPlugin plugin = (JavaPlugin) loader.loadClass(description.getMain()).newInstance();
		plugin.init(this, description);
		for (String command : description.getCommands().keySet()) {
			commands.put(command.toLowerCase(), plugin);
		}
		plugins.add(plugin);
		plugin.onEnable();
	}

	public void disable() {
		for (JavaPlugin plugin : plugins) {
			plugin.onDisable();
		}
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public CommandSender getConsoleSender() {
		return console;
	}

	public List<Player> getOnlinePlayers() {
		return world.getPlayers();
	}

	public Player getPlayer(String name) {
		for (Player player : world.getPlayers()) {
			// Only a whole name matches here, ignoring case; Bukkit's getPlayer also takes the
			// start of a name.
			if (player.getName().equalsIgnoreCase(name)) {
				return player;
			}
		}
		return null;
	}

	public int broadcast(String message, String permission) {
		int count = 0;
		for (Player player : world.getPlayers()) {
			if (player.hasPermission(permission)) {
				player.sendMessage(message);
				count++;
			}
		}
		return count;
	}

	public Player join(String name, boolean op, String... permissions) {
		Player player = new Player(name, op, Arrays.asList(permissions), world,
				new Location(10 * world.getPlayers().size(), 64, 0));
		world.getPlayers().add(player);
		return player;
	}

	/** Runs a command line as typed after the slash, such as "magicsound play click". */
	public boolean dispatchCommand(CommandSender sender, String commandLine) {
		String[] words = commandLine.trim().split("\\s+");
		JavaPlugin plugin = commands.get(words[0].toLowerCase());
		if (plugin == null) {
			sender.sendMessage("Unknown command. Type \"/help\" for help.");
			return false;
		}
		// Plug-ins get a bare Command here, not Bukkit's PluginCommand.
		return plugin.onCommand(sender, new Command(), words[0], Arrays.copyOfRange(words, 1, words.length));
	}

	public void placeSign(Player player, int x, int y, int z, String... lines) {
		String[] sign = { "", "", "", "" };
		System.arraycopy(lines, 0, sign, 0, Math.min(4, lines.length));
		SignChangeEvent event = new SignChangeEvent(player, sign);
		pluginManager.callEvent(event);
		if (!event.isCancelled()) {
			world.getBlockAt(x, y, z).setSign(sign);
		}
	}

	public void power(int x, int y, int z) {
		pluginManager.callEvent(new BlockRedstoneEvent(world.getBlockAt(x, y, z), 15));
	}
}
