// Stand-in for the Bukkit API: what a block holds, taken when asked.
package org.bukkit.block;

import org.bukkit.Location;
import org.bukkit.World;

public class BlockState {
	private final Block block;

	public BlockState(Block block) {
		this.block = block;
	}

	public World getWorld() {
		return block.getWorld();
	}

	public Location getLocation() {
		return block.getLocation();
	}
}
