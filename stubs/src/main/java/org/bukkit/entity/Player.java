// Stand-in for the Bukkit API: a player on the stand-in server; keeps the sounds it heard.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.World;
import org.bukkit.command.CommandSender;

public class Player extends CommandSender {
	private final boolean op;
	private final Collection<String> permissions;
	private final World world;
	private final Location location;
	private final List<String> heard = new ArrayList<String>();

	public Player(String name, boolean op, Collection<String> permissions, World world, Location location) {
		super(name);
		this.op = op;
		this.permissions = permissions;
		this.world = world;
		this.location = location;
	}

	public boolean hasPermission(String permission) {
		// Ops pass every check here; in Bukkit, a permission whose default is false stays off for
		// ops unless granted.
		return op || permissions.contains(permission);
	}

	public boolean isOp() {
		return op;
	}

	public World getWorld() {
		return world;
	}

	public Location getLocation() {
		return location;
	}

	public void playSound(Location location, Sound sound, float volume, float pitch) {
		heard.add(sound + " at " + location + " volume " + volume + " pitch " + pitch);
	}

	public List<String> getHeard() {
		return heard;
	}
}
