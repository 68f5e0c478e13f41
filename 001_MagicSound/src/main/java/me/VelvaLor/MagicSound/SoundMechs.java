package me.VelvaLor.MagicSound;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.block.Block;
import org.bukkit.block.Sign;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockRedstoneEvent;
import org.bukkit.event.block.SignChangeEvent;

public class SoundMechs implements Listener {
	/**
	 * Sends br to command senders that hold the bukkit.broadcast.user permission.
	 */
	public void tempBroad(String br) {
		Bukkit.getServer().broadcast(br, "bukkit.broadcast.user");
	}

	@EventHandler
	public void onBlockRedstoneEvent(BlockRedstoneEvent e) {
		Block bl = e.getBlock();
		// Only standing and wall signs pass this check, and the cast of getState to Sign below
		// depends on it.
		if (bl.getType() == Material.SIGN_POST || bl.getType() == Material.WALL_SIGN) {
			Sign sg = (Sign) bl.getState();
			if (sg.getLine(0).equalsIgnoreCase("[MagicSound]")) {
				// Any event whose new current is nonzero plays the sound again, while a drop to 0
				// plays nothing.
				if (e.getNewCurrent() != 0) {
					String soundName = sg.getLine(1);
					Sound sn;
					try {
						sn = Sound.valueOf(soundName.toUpperCase());
					} catch (IllegalArgumentException ex) {
						Bukkit.getServer().broadcast(
								ChatColor.AQUA + "[MagicSound] " + ChatColor.RED + "Mech Error: Invalid Sound "
										+ ChatColor.AQUA + soundName, "bukkit.broadcast.admin");
						Bukkit.getServer().broadcast(
								ChatColor.AQUA + "[MagicSound] " + ChatColor.RED + "Sign at x: " + ChatColor.AQUA
										+ bl.getX() + ChatColor.RED + " y: " + ChatColor.AQUA + bl.getY() + ChatColor.RED + " z: "
										+ ChatColor.AQUA + bl.getZ(), "bukkit.broadcast.admin");
						return;
					}
					int volume, pitch;
					try {
						volume = Integer.parseInt(sg.getLine(2));
						pitch = Integer.parseInt(sg.getLine(3));
					} catch (NumberFormatException ex) {
						Bukkit.getServer().broadcast(
								ChatColor.AQUA + "[MagicSound] " + ChatColor.RED + "Mech Error: Volume or Pitch is not a number!",
								"bukkit.broadcast.admin");
						Bukkit.getServer().broadcast(
								ChatColor.AQUA + "[MagicSound] " + ChatColor.RED + "Sign at x: " + ChatColor.AQUA
										+ bl.getX() + ChatColor.RED + " y: " + ChatColor.AQUA + bl.getY() + ChatColor.RED + " z: "
										+ ChatColor.AQUA + bl.getZ(), "bukkit.broadcast.admin");
						return;
					}
					if (volume < 0 || volume > 100) {
						Bukkit.getServer().broadcast(
								ChatColor.AQUA + "[MagicSound] " + ChatColor.RED + "Mech Error: Volume can only be a number between 0-100!",
								"bukkit.broadcast.admin");
						Bukkit.getServer().broadcast(
								ChatColor.AQUA + "[MagicSound] " + ChatColor.RED + "Sign at x: " + ChatColor.AQUA
										+ bl.getX() + ChatColor.RED + " y: " + ChatColor.AQUA + bl.getY() + ChatColor.RED + " z: "
										+ ChatColor.AQUA + bl.getZ(), "bukkit.broadcast.admin");
						return;
					}
					if (pitch < 0 || pitch > 2) {
						Bukkit.getServer().broadcast(
								ChatColor.AQUA + "[MagicSound] " + ChatColor.RED + "Mech Error: Pitch can only be a number between 0-2!",
								"bukkit.broadcast.admin");
						Bukkit.getServer().broadcast(
								ChatColor.AQUA + "[MagicSound] " + ChatColor.RED + "Sign at x: " + ChatColor.AQUA
										+ bl.getX() + ChatColor.RED + " y: " + ChatColor.AQUA + bl.getY() + ChatColor.RED + " z: "
										+ ChatColor.AQUA + bl.getZ(), "bukkit.broadcast.admin");
						return;
					}
					// Played through the sign's world at its location, so every player in range
					// hears it.
					sg.getWorld().playSound(sg.getLocation(), sn, volume, pitch);
				}
			}

		}
	}

	@EventHandler
	public void onSignChangeEvent(SignChangeEvent e) {
		// Only text whose first line matches the tag, ignoring case, is checked; the change is
		// cancelled when the player has neither MagicSound.PlaceSign nor op status.
		if (e.getLine(0).equalsIgnoreCase("[MagicSound]")){
			if (!e.getPlayer().hasPermission("MagicSound.PlaceSign") && !e.getPlayer().isOp()) {
				e.setCancelled(true);
				e.getPlayer().sendMessage(ChatColor.RED + "YOU ARE NOT ALLOWED TO PLACE A SOUND-SIGN!");
			}
		}
	}
}
