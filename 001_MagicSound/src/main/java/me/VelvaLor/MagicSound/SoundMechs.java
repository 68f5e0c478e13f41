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
	public void tempBroad(String br) {
		Bukkit.getServer().broadcast(br, "bukkit.broadcast.user");
	}

	@EventHandler
	public void onBlockRedstoneEvent(BlockRedstoneEvent e) {
		Block bl = e.getBlock();
		if (bl.getType() == Material.SIGN_POST || bl.getType() == Material.WALL_SIGN) {
			Sign sg = (Sign) bl.getState();
			String executer = sg.getLine(0);
			if (executer.equalsIgnoreCase("[MagicSound]")) {
				if (e.getNewCurrent() != 0) {
					String _sound = sg.getLine(1);
					String StrVol = sg.getLine(2);
					String StrPitch = sg.getLine(3);
					Sound sn;
					try {
						sn = Sound.valueOf(_sound.toUpperCase());
					} catch (IllegalArgumentException ex) {
						Bukkit.getServer().broadcast(
								ChatColor.AQUA + "[MagicSound] " + ChatColor.RED + "Mech Error: Invalid Sound "
										+ ChatColor.AQUA + _sound, "bukkit.broadcast.admin");
						Bukkit.getServer().broadcast(
								ChatColor.AQUA + "[MagicSound] " + ChatColor.RED + "Sign at x: " + ChatColor.AQUA
										+ bl.getX() + ChatColor.RED + " y: " + ChatColor.AQUA + bl.getY() + ChatColor.RED + " z: "
										+ ChatColor.AQUA + bl.getZ(), "bukkit.broadcast.admin");
						return;
					}
					int Vol, Pitch;
					try {
						Vol = Integer.parseInt(StrVol);
						Pitch = Integer.parseInt(StrPitch);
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
					if (Vol < 0 || Vol > 100) {
						Bukkit.getServer().broadcast(
								ChatColor.AQUA + "[MagicSound] " + ChatColor.RED + "Mech Error: Volume can only be a number between 0-100!",
								"bukkit.broadcast.admin");
						Bukkit.getServer().broadcast(
								ChatColor.AQUA + "[MagicSound] " + ChatColor.RED + "Sign at x: " + ChatColor.AQUA
										+ bl.getX() + ChatColor.RED + " y: " + ChatColor.AQUA + bl.getY() + ChatColor.RED + " z: "
										+ ChatColor.AQUA + bl.getZ(), "bukkit.broadcast.admin");
						return;
					}
					if (Pitch < 0 || Pitch > 2) {
						Bukkit.getServer().broadcast(
								ChatColor.AQUA + "[MagicSound] " + ChatColor.RED + "Mech Error: Pitch can only be a number between 0-2!",
								"bukkit.broadcast.admin");
						Bukkit.getServer().broadcast(
								ChatColor.AQUA + "[MagicSound] " + ChatColor.RED + "Sign at x: " + ChatColor.AQUA
										+ bl.getX() + ChatColor.RED + " y: " + ChatColor.AQUA + bl.getY() + ChatColor.RED + " z: "
										+ ChatColor.AQUA + bl.getZ(), "bukkit.broadcast.admin");
						return;
					}
					sg.getWorld().playSound(sg.getLocation(), sn, Vol, Pitch);
				}
			}

		}
	}

	@EventHandler
	public void onSignChangeEvent(SignChangeEvent e) {
		if (e.getLine(0).equalsIgnoreCase("[MagicSound]")){
			if (!e.getPlayer().hasPermission("MagicSound.PlaceSign") && !e.getPlayer().isOp()) {
				e.setCancelled(true);
				e.getPlayer().sendMessage(ChatColor.RED + "YOU ARE NOT ALLOWED TO PLACE A SOUND-SIGN!");
			}
		}
	}
}
