// Stand-in for the Bukkit API: the chat colours the plug-in uses, printed as the game's colour codes.
package org.bukkit;

public enum ChatColor {
	AQUA('b'), GREEN('a'), RED('c'), WHITE('f');

	private final char code;

	ChatColor(char code) {
		this.code = code;
	}

	@Override
	public String toString() {
		return "\u00A7" + code;
	}
}
