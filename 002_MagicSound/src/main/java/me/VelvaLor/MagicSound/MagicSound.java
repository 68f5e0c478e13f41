/*
 * A Bukkit plugin that logs when it is enabled and disabled and handles the magicsound command for
 * players. The command lets a player show help, play a named sound at their own location, list
 * sounds thirty per page, search sound names by substring, or play a sound with a chosen volume
 * and pitch. onCommand dispatches first on the argument count and then on the first argument. Each
 * subcommand first requires its own permission node or operator status. The logger is the only
 * state the class holds.
 */
package me.VelvaLor.MagicSound;

import java.util.logging.Logger;

import org.bukkit.ChatColor;
import org.bukkit.Sound;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.java.JavaPlugin;

public class MagicSound extends JavaPlugin {
	/**
	 * Writes to the shared logger named "Minecraft" rather than the plugin's own logger from
	 * getLogger().
	 */
	public final Logger logger = Logger.getLogger("Minecraft");

	@Override
	public void onEnable() {
		PluginDescriptionFile pdfFile = this.getDescription();
		logger.info(pdfFile.getName() + " Version " + pdfFile.getVersion() + " Has Been Enabled!");
	}

	@Override
	public void onDisable() {
		PluginDescriptionFile pdfFile = this.getDescription();
		logger.info(pdfFile.getName() + " Has Been Disabled!");
	}

	/**
	 * Console senders are rejected before dispatch because every sound is played at the sender's
	 * location.
	 */
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args){
		if(!(sender instanceof Player)){
			sender.sendMessage(ChatColor.RED + "This Command cannot be executed from the console!");
			return false;
		}
		
		Player p = (Player) sender;

		// label is the alias the sender typed, compared case-insensitively, so the subcommands
		// only run when it equals MagicSound.
		if(label.equalsIgnoreCase("MagicSound")){
			if(args.length == 0){
				
				// Either the permission node or op status is enough; the user is refused only when
				// both are missing.
				if((!p.hasPermission("MagicSound.help")) && (!p.isOp())){
					p.sendMessage(ChatColor.RED + "You do not have the permission to use this command!");
					return false;
				}
				
				p.sendMessage("----" + ChatColor.GREEN+ "MagicSound Help Content" + ChatColor.WHITE  +"----");
				p.sendMessage(ChatColor.AQUA + "/magicsound" + ChatColor.WHITE + " | " + ChatColor.GREEN + "Shows This Screen");
				p.sendMessage(ChatColor.AQUA+"/magicsound play [SoundName]" + ChatColor.WHITE + " | " + ChatColor.GREEN + "Plays a sound");
				p.sendMessage(ChatColor.AQUA+"/magicsound listpage [1-4]" + ChatColor.WHITE + " | " + ChatColor.GREEN + "Shows the available sound on page [num] (1 to 4)");
				p.sendMessage(ChatColor.AQUA+"/magicsound listfilter [find]" + ChatColor.WHITE + " | " + ChatColor.GREEN + "Search for a sound!");
				p.sendMessage(ChatColor.AQUA+"/magicsound playEx [SoundName] [Volume] [Pitch]" + ChatColor.WHITE + " | " + ChatColor.GREEN + "Plays a sound with own volume and pitch!");
				return false;
			}else if(args.length == 1){
				
			}else if(args.length == 2){
				if(args[0].equalsIgnoreCase("play")){
					if((!p.hasPermission("MagicSound.playSimpleSound")) && (!p.isOp())){
						p.sendMessage(ChatColor.RED + "You do not have the permission to use this command!");
						return false;
					}
					
						try{
							// Sound constant names are uppercase, so "click" resolves to CLICK;
							// unknown names throw IllegalArgumentException, which is caught below.
							Sound sn = Sound.valueOf(args[1].toUpperCase());
							// Plays at a fixed volume of 100 and the normal pitch of 1, audible to
							// everyone nearby in the world.
							p.getWorld().playSound(p.getLocation(), sn, 100, 1);
						}catch(IllegalArgumentException e){
							p.sendMessage(ChatColor.RED + "Invalid Sound: " + ChatColor.GREEN+ args[1]);
							return false;
						}
				}else if(args[0].equalsIgnoreCase("listpage")){
					if((!p.hasPermission("MagicSound.listpage")) && (!p.isOp())){
						p.sendMessage(ChatColor.RED + "You do not have the permission to use this command!");
						return false;
					}
					
					int page;
					try {
						page = Integer.parseInt(args[1]);
					} catch (final NumberFormatException e) {
				    p.sendMessage(ChatColor.RED + "This is not a number!");
				    return false;
					}		
					// Accepts pages 1 to 4 only, which covers sounds 1 to 120.
					if((1 > page) || (4 < page)){
						p.sendMessage(ChatColor.RED + "Not a vaild number! (1-4)");
						return false;
					}	
							
					// 30 sounds per page
					page *= 30;
					int pageStart = page - 30;

					int i = 0;
					String list = "Available Sounds on Page #" + args[1] + ": ";
					list += ChatColor.GREEN;
					// Counts every constant in declaration order and appends only those inside the
					// window, so the whole enum is walked for each page.
					for(Sound sn : Sound.values()){
						i++;
						if(pageStart < i){
							if(i <= page){
									list += " " + sn.toString();
							}
						}
					}
					
					p.sendMessage(list);	
				}else if(args[0].equalsIgnoreCase("listfilter")){
					if((!p.hasPermission("MagicSound.listfilter")) && (!p.isOp())){
						p.sendMessage(ChatColor.RED + "You do not have the permission to use this command!");
						return false;
					}
					
					String find = args[1];
					int count = 0;
					String dumpFind = "";
					
					for(Sound sn : Sound.values()){
						String snstr = sn.toString();
						// Uppercasing the query makes the substring match case-insensitive, since
						// constant names are uppercase; "step" matches every name that contains
						// STEP.
						if(snstr.contains(find.toUpperCase())){
							dumpFind += snstr + " ";
							count++;
						}
					}
					
					// Reports the count on one line and the space-separated names on the next;
					// nothing is played.
					if(count == 0){
						p.sendMessage(ChatColor.RED + "Didn't found any Sound mathes with " + ChatColor.GREEN + args[1]);
						return false;
					}else{
						p.sendMessage(ChatColor.AQUA + "Found " + ChatColor.GREEN + count + ChatColor.AQUA + " Sounds: ");
						p.sendMessage(ChatColor.GREEN + dumpFind);
					}
				}
			}else if(args.length == 3){
				
			}else if(args.length == 4){
				if(args[0].equalsIgnoreCase("playEx")){
					if((!p.hasPermission("MagicSound.playEx")) && (!p.isOp())){
						p.sendMessage(ChatColor.RED + "You do not have the permission to use this command!");
						return false;
					}
					
					Sound sn;
					try{
						sn = Sound.valueOf(args[1].toUpperCase());
					}catch(IllegalArgumentException e){
						p.sendMessage(ChatColor.RED + "Invalid Sound: " + ChatColor.GREEN+ args[1]);
						return false;
					}
					
					int pitch, volume;
					try {
						// Volume is args[2] and pitch is args[3]. Both are parsed as integers, so
						// a fractional pitch such as 1.5 gets the "not a number" message.
						pitch = Integer.parseInt(args[3]);
						volume = Integer.parseInt(args[2]);
					} catch (final NumberFormatException e) {
				    p.sendMessage(ChatColor.RED + "This is not a number!");
				    return false;
					}
					
					// Volume is checked before pitch, so only the first failing range is reported.
					if((volume < 0) || (volume > 100)){
						p.sendMessage(ChatColor.RED + "Volume can only be a number between 0-100!");
						return false;
					}else if((pitch < 0) || (pitch > 2)){
						p.sendMessage(ChatColor.RED + "Pitch can only be a number between 0-2!");
						p.sendMessage(ChatColor.RED + "Low = 0, Medium (Normal MC Sound) = 1, High = 2");
						return false;
					}
					
					// The int volume and pitch widen to float for World.playSound.
					p.getWorld().playSound(p.getLocation(), sn, volume, pitch);	
					
				}
			}
		}
		return false;
	}
}
