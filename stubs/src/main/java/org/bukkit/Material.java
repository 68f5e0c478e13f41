// Stand-in for the Bukkit API: the block types of the stand-in server's world.
package org.bukkit;

public enum Material {
	AIR, SIGN_POST, WALL_SIGN
}
