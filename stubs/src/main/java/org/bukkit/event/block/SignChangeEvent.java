// Stand-in for the Bukkit API: a player writes a sign; a listener may cancel it.
package org.bukkit.event.block;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;

/**
 * This stub has no setLine, unlike Bukkit's SignChangeEvent.
 */
public class SignChangeEvent extends Event {
	private final Player player;
	private final String[] lines;
	private boolean cancelled;

	public SignChangeEvent(Player player, String[] lines) {
		this.player = player;
		this.lines = lines;
	}

	public String getLine(int index) {
		return lines[index];
	}

	public Player getPlayer() {
		return player;
	}

	public boolean isCancelled() {
		return cancelled;
	}

	public void setCancelled(boolean cancelled) {
		this.cancelled = cancelled;
	}
}
