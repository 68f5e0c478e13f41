// Stand-in for the Bukkit API: a block of the stand-in server's world.
package org.bukkit.block;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;

/**
 * Bukkit has no setSign; there, lines go through a Sign state's setLine and update.
 */
public class Block {
	private final World world;
	private final int x, y, z;
	private Material type = Material.AIR;
	private String[] lines;

	public Block(World world, int x, int y, int z) {
		this.world = world;
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public Material getType() {
		return type;
	}

	public BlockState getState() {
		return type == Material.AIR ? new BlockState(this) : new Sign(this, lines.clone());
	}

	public void setSign(String[] lines) {
		this.type = Material.SIGN_POST;
		this.lines = lines;
	}

	public World getWorld() {
		return world;
	}

	public Location getLocation() {
		return new Location(x, y, z);
	}

	public int getX() {
		return x;
	}

	public int getY() {
		return y;
	}

	public int getZ() {
		return z;
	}
}
