// Stand-in for the Bukkit API: the stand-in server's one world, its players and its blocks.
package org.bukkit;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.block.Block;
import org.bukkit.entity.Player;

public class World {
	private final List<Player> players = new ArrayList<Player>();
	private final Map<String, Block> blocks = new HashMap<String, Block>();

	public List<Player> getPlayers() {
		return players;
	}

	public Block getBlockAt(int x, int y, int z) {
		return blocks.computeIfAbsent(x + "," + y + "," + z, key -> new Block(this, x, y, z));
	}

	/**
	 * Every player hears it here, however far away, unlike Bukkit, which reaches only players in
	 * range.
	 */
	public void playSound(Location location, Sound sound, float volume, float pitch) {
		for (Player player : players) {
			player.playSound(location, sound, volume, pitch);
		}
	}
}
