/*
 * Registers a sign listener at startup and handles the magicsound command, which plays Minecraft
 * sounds by enum name, pages through or searches the sound list, and prints help. onCommand serves
 * only players. It dispatches first on the argument count and then on the subcommand word in
 * args[0], so each subcommand is recognised only with its exact number of arguments. Each branch
 * checks its own permission node, mostly with op status as a fallback. It looks up the sound with
 * Sound.valueOf after uppercasing, and checks that volume is 0–100 and pitch is 0–2, both as whole
 * numbers, before playing.
 */
package me.VelvaLor.MagicSound;

import java.util.logging.Logger;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Sound;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class MagicSound extends JavaPlugin {
	/**
	 * Uses the logger named "Minecraft" rather than the plugin's own logger, so the enable and
	 * disable lines appear under that name.
	 */
	public final Logger logger = Logger.getLogger("Minecraft");
	/**
	 * A single stateless listener created with the plugin and handed to the plugin manager in
	 * onEnable.
	 */
	public final SoundMechs sm = new SoundMechs();
	public static MagicSound plugin;

	@Override
	public void onEnable() {
		PluginDescriptionFile pdfFile = getDescription();
		this.logger.info(pdfFile.getName() + " Version "
				+ pdfFile.getVersion() + " Has Been Enabled!");
		PluginManager pm = this.getServer().getPluginManager();

		pm.registerEvents(this.sm, this);

	}

	@Override
	public void onDisable() {
		PluginDescriptionFile pdfFile = getDescription();
		this.logger
		.info(pdfFile.getName() + " Has Been Disabled!");
	}

	@SuppressWarnings("unused")
	@Override
	public boolean onCommand(CommandSender sender, Command command,
			String label, String[] args) {
		// Console and other non-player senders get only a refusal, because every subcommand needs
		// the sender's location or world.
		if (sender instanceof Player) {

			Player p = (Player) sender;
			// Compares the alias actually typed, so the branches run only when the label is
			// MagicSound in any letter case.
			if (label.equalsIgnoreCase("MagicSound")) {
				// With no arguments, the help list is shown to holders of MagicSound.help or to
				// ops.
				if (args.length == 0) {
					if (p.hasPermission("MagicSound.help") || p.isOp()) {

						p.sendMessage("----" + ChatColor.GREEN
								+ "MagicSound Help Content" + ChatColor.WHITE
								+ "----");
						p.sendMessage(ChatColor.AQUA + "/magicsound"
								+ ChatColor.WHITE + " | " + ChatColor.GREEN
								+ "Shows This Screen");
						p.sendMessage(ChatColor.AQUA
								+ "/magicsound play [SoundName]"
								+ ChatColor.WHITE + " | " + ChatColor.GREEN
								+ "Plays a sound");
						p.sendMessage(ChatColor.AQUA
								+ "/magicsound playLocal [SoundName]"
								+ ChatColor.WHITE + " | "
								+ ChatColor.GREEN
								+ "Plays a sound only for the player who sent this command!");
						p.sendMessage(ChatColor.AQUA
								+ "/magicsound playLocal [SoundName] [Player]"
								+ ChatColor.WHITE
								+ " | "
								+ ChatColor.GREEN
								+ "Plays a sound only for the player which is given in this command!");
						p.sendMessage(ChatColor.AQUA + "/magicsound listpage "
								+ "[1-4]" + ChatColor.WHITE + " | "
								+ ChatColor.GREEN
								+ "Shows the available sound on page [num] (1 to 4)");
						p.sendMessage(ChatColor.AQUA
								+ "/magicsound listfilter [find]"
								+ ChatColor.WHITE + " | " + ChatColor.GREEN
								+ "Search for a sound!");
						p.sendMessage(ChatColor.AQUA
								+ "/magicsound playEx [SoundName] [Volume] [Pitch]"
								+ ChatColor.WHITE + " | " + ChatColor.GREEN
								+ "Plays a sound with own volume and pitch!");
						p.sendMessage(ChatColor.AQUA
								+ "/magicsound playLocalEx [SoundName] [Volume] [Pitch]"
								+ ChatColor.WHITE
								+ " | "
								+ ChatColor.GREEN
								+ "Plays a sound with own volume and pitch only for the player who sent this command!");
						p.sendMessage(ChatColor.AQUA
								+ "/magicsound playLocalEx [SoundName] [Volume] [Pitch] [Player]"
								+ ChatColor.WHITE
								+ " | "
								+ ChatColor.GREEN
								+ "Plays a sound with own volume and pitch only for the player which is given in this command!");
					} else {
						p.sendMessage(ChatColor.RED
								+ "You do not have the permission to use this command!");
					}
				} else if (args.length == 1) {
				} else if (args.length == 2) {
					// Plays through the world at the sender's location, so players nearby hear it
					// too; volume is fixed at 100 and pitch at 1.
					if (args[0].equalsIgnoreCase("play")) {
						if (p.hasPermission("MagicSound.playSimpleSound")
								|| p.isOp()) {
							try {
								// valueOf throws IllegalArgumentException for a name that is not
								// an enum constant; for example, input "level_up" is looked up as
								// "LEVEL_UP".
								Sound sn = Sound.valueOf(args[1].toUpperCase());
								p.getWorld().playSound(p.getLocation(), sn,
										100, 1);
							} catch (IllegalArgumentException e) {
								p.sendMessage(ChatColor.RED + "Invalid Sound: "
										+ ChatColor.GREEN + args[1]);
								return false;
							}

						} else {
							p.sendMessage(ChatColor.RED
									+ "You do not have the permission to use this command!");
						}

					} else if (args[0].equalsIgnoreCase("playLocal")) {
						// Player.playSound is heard only by p; this branch checks the permission
						// node alone, with no op fallback.
						if (p.hasPermission("MagicSound.playSimpleSoundLocal")) {
							try {
								Sound sn = Sound.valueOf(args[1].toUpperCase());
								p.playSound(p.getLocation(), sn, 100, 1);
							} catch (IllegalArgumentException e) {
								p.sendMessage(ChatColor.RED + "Invalid Sound: "
										+ ChatColor.GREEN + args[1]);
								return false;
							}
						} else {
							p.sendMessage(ChatColor.RED
									+ "You do not have the permission to use this command!");
						}
					} else if (args[0].equalsIgnoreCase("listpage")) {
						if (p.hasPermission("MagicSound.listpage") || p.isOp()) {
							int page;
							try {
								page = Integer.parseInt(args[1]);
							} catch (NumberFormatException ex) {
								p.sendMessage(ChatColor.RED
										+ "This is not a number!");
								return false;
							}
							// Pages 1 to 4 hold 30 entries each; for page 2, page becomes 60 and
							// pageStart 30, so enum positions 31 through 60 are listed.
							if (1 <= page && page <= 4) {
								// 30 sounds per page
								page = page * 30;
								int pageStart = page - 30;
								String list = "Available Sounds on Page #"
										+ args[1] + ": " + ChatColor.GREEN;
								int i = 0;
								// i is the 1-based position in Sound.values(); positions beyond
								// page are skipped, but the loop still walks the whole enum.
								for (Sound sn : Sound.values()) {
									i = i + 1;
									if (pageStart < i) {
										if (i <= page) {
											list = list + " " + sn.toString();
										}
									}
								}
								p.sendMessage(list);
							} else {
								p.sendMessage(ChatColor.RED
										+ "Not a vaild number! (1-4)");
								return false;
							}
						} else {
							p.sendMessage(ChatColor.RED
									+ "You do not have the permission to use this command!");
						}
					} else if (args[0].equalsIgnoreCase("listfilter")) {
						if (p.hasPermission("MagicSound.listfilter") || p.isOp()) {
							// Matches by substring, testing each enum name against the uppercased
							// query, so "step" matches every name containing STEP; hits are joined
							// with trailing spaces and counted.
							String find = args[1];
							int count = 0;
							String dumpFind = "";
							for (Sound sn : Sound.values()) {
								String snstr = sn.toString();
								if (snstr.contains(find.toUpperCase())) {
									dumpFind = dumpFind + snstr + " ";
									count = count + 1;
								}
							}
							// No match reports the original query back to the player; a non-empty
							// result prints the count on one line and the names on the next.
							if (count == 0) {
								p.sendMessage(ChatColor.RED
										+ "Didn't found any Sound mathes with "
										+ ChatColor.GREEN + args[1]);
								return false;
							} else {
								p.sendMessage(ChatColor.AQUA + "Found "
										+ ChatColor.GREEN + count
										+ ChatColor.AQUA + " Sounds: ");
								p.sendMessage(ChatColor.GREEN + dumpFind);
								return false;

							}
						} else {
							p.sendMessage(ChatColor.RED
									+ "You do not have the permission to use this command!");
						}
					}
				} else if (args.length == 3) {
					// The target hears the sound placed at the sender's location, not at their
					// own; a null from getPlayer is reported as player not found.
					if (args[0].equalsIgnoreCase("playLocal")) {
						if (p.hasPermission("MagicSound.playSimpleSoundLocal")) {
							Player target = Bukkit.getServer().getPlayer(args[2]);
							if (target != null) {
								try {
									Sound sn = Sound.valueOf(args[1].toUpperCase());
									target.playSound(p.getLocation(), sn, 100, 1);
								} catch (IllegalArgumentException e) {
									p.sendMessage(ChatColor.RED
											+ "Invalid Sound: " + ChatColor.GREEN
											+ args[1]);
								}

							} else {
								p.sendMessage(ChatColor.RED
										+ "Didn't found Player!");
							}
						} else {
							p.sendMessage(ChatColor.RED
									+ "You do not have the permission to use this command!");
						}
					}
				} else if (args.length == 4) {
					// Four arguments are sound, volume and pitch; the sound name is checked before
					// the numbers are parsed.
					if (args[0].equalsIgnoreCase("playEx")) {
						if (p.hasPermission("MagicSound.playEx") || p.isOp()) {
							Sound sn;
							try {
								sn = Sound.valueOf(args[1].toUpperCase());
							} catch (IllegalArgumentException e) {
								p.sendMessage(ChatColor.RED + "Invalid Sound: "
										+ ChatColor.GREEN + args[1]);
								return false;
							}
							int vol, pit;
							try {
								// Pitch is parsed before volume in one try block, so a bad value
								// in either gives the same message and nothing plays.
								pit = Integer.parseInt(args[3]);
								vol = Integer.parseInt(args[2]);
							} catch (NumberFormatException ex) {
								p.sendMessage(ChatColor.RED
										+ "This is not a number!");
								return false;
							}
							// Both values are ints, so pitch can only be 0, 1 or 2; an input such
							// as "1.5" already fails parsing above and never reaches this check.
							if (vol < 0 || vol > 100) {
								p.sendMessage(ChatColor.RED
										+ "Volume can only be a number between 0-100!");
								return false;
							}
							if (pit < 0 || pit > 2) {
								p.sendMessage(ChatColor.RED
										+ "Pitch can only be a number between 0-2!");
								p.sendMessage(ChatColor.RED
										+ "Low = 0, Medium (Normal MC Sound) = 1, High = 2");
								return false;
							}
							// Played through the world, so every player in range hears it at the
							// sender's position.
							p.getWorld().playSound(p.getLocation(), sn, vol,
									pit);
						} else {
							p.sendMessage(ChatColor.RED
									+ "You do not have the permission to use this command!");
						}
					} else if (args[0].equalsIgnoreCase("playLocalEx")) {
						if (p.hasPermission("MagicSound.playLocalEx")
								|| p.isOp()) {
							Sound sn;
							try {
								sn = Sound.valueOf(args[1].toUpperCase());
							} catch (IllegalArgumentException e) {
								p.sendMessage(ChatColor.RED + "Invalid Sound: "
										+ ChatColor.GREEN + args[1]);
								return false;
							}
							int vol, pit;
							try {
								pit = Integer.parseInt(args[3]);
								vol = Integer.parseInt(args[2]);
							} catch (NumberFormatException ex) {
								p.sendMessage(ChatColor.RED
										+ "This is not a number!");
								return false;
							}
							if (vol < 0 || vol > 100) {
								p.sendMessage(ChatColor.RED
										+ "Volume can only be a number between 0-100!");
								return false;
							}
							if (pit < 0 || pit > 2) {
								p.sendMessage(ChatColor.RED
										+ "Pitch can only be a number between 0-2!");
								p.sendMessage(ChatColor.RED
										+ "Low = 0, Medium (Normal MC Sound) = 1, High = 2");
								return false;
							}
							// Same checks as playEx, but only p hears the sound.
							p.playSound(p.getLocation(), sn, vol, pit);
						} else {
							p.sendMessage(ChatColor.RED
									+ "You do not have the permission to use this command!");
						}
					}
				} else if (args.length == 5) {
					// The target is looked up first, so an offline name is reported before the
					// sound or the numbers are checked.
					if (args[0].equalsIgnoreCase("playLocalEx")) {
						if (p.hasPermission("MagicSound.playLocalEx")
								|| p.isOp()) {
							Player target = Bukkit.getServer().getPlayer(args[4]);
							if (target != null) {
								Sound sn;
								try {
									sn = Sound.valueOf(args[1].toUpperCase());
								} catch (IllegalArgumentException e) {
									p.sendMessage(ChatColor.RED
											+ "Invalid Sound: " + ChatColor.GREEN
											+ args[1]);
									return false;
								}
								int vol, pit;
								try {
									pit = Integer.parseInt(args[3]);
									vol = Integer.parseInt(args[2]);
								} catch (NumberFormatException ex) {
									p.sendMessage(ChatColor.RED
											+ "This is not a number!");
									return false;
								}
								if (vol < 0 || vol > 100) {
									p.sendMessage(ChatColor.RED
											+ "Volume can only be a number between 0-100!");
									return false;
								}
								if (pit < 0 || pit > 2) {
									p.sendMessage(ChatColor.RED
											+ "Pitch can only be a number between 0-2!");
									p.sendMessage(ChatColor.RED
											+ "Low = 0, Medium (Normal MC Sound) = 1, High = 2");
									return false;
								}
								// The sound is placed at the sender's location but sent only to
								// the target.
								target.playSound(p.getLocation(), sn, vol, pit);
							} else {
								p.sendMessage(ChatColor.RED
										+ "Didn't found Player!");
							}
						} else {
							p.sendMessage(ChatColor.RED
									+ "You do not have the permission to use this command!");
						}
					}
				}
			}
		} else {
			sender.sendMessage(ChatColor.RED
					+ "This Command cannot be executed from the console!");
		}

		// Every return in this method yields false, including after a sound has played.
		return false;

	}
}
