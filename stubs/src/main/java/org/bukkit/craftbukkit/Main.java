// Stand-in for the server's start: loads the plug-in jar named on the command line, then plays it by typed lines.
package org.bukkit.craftbukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.bukkit.Server;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Main {
	public static void main(String[] args) throws Exception {
		Server server = new Server();
		// Unlike the real server, which loads every jar in its plugins folder, this one loads only
		// the jar named by the first argument.
		server.load(new URLClassLoader(new URL[] { new File(args[0]).toURI().toURL() }));
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line; (line = in.readLine()) != null;) {
			String[] words = line.trim().split("\\s+");
			try {
				if (words[0].equals("join")) {
					boolean op = words.length > 2 && words[2].equals("op");
					server.join(words[1], op, Arrays.copyOfRange(words, op ? 3 : 2, words.length));
				} else if (words[0].equals("power")) {
					server.power(Integer.parseInt(words[1]), Integer.parseInt(words[2]), Integer.parseInt(words[3]));
				} else if (words[1].equals("sign")) {
					server.placeSign(server.getPlayer(words[0]), Integer.parseInt(words[2]), Integer.parseInt(words[3]),
							Integer.parseInt(words[4]), line.trim().split("\\s+", 6)[5].split("\\|"));
				} else if (words[1].startsWith("/")) {
					CommandSender sender = words[0].equals("console") ? server.getConsoleSender() : server.getPlayer(words[0]);
					server.dispatchCommand(sender, line.substring(line.indexOf('/') + 1));
				} else {
					System.out.println("Unknown line: " + line);
				}
			} catch (RuntimeException e) {
				System.out.println("Bad line: " + line + " (" + e + ")");
			}
			List<CommandSender> senders = new ArrayList<CommandSender>(server.getOnlinePlayers());
			senders.add(0, server.getConsoleSender());
			for (CommandSender sender : senders) {
				for (String message : sender.getMessages()) {
					System.out.println("[" + sender.getName() + "] " + message);
				}
				sender.getMessages().clear();
				if (sender instanceof Player) {
					for (String sound : ((Player) sender).getHeard()) {
						System.out.println("[" + sender.getName() + "] hears " + sound);
					}
					((Player) sender).getHeard().clear();
				}
			}
		}
		server.disable();
	}
}
