/*
 * Checks the MagicSound plug-in's commands on the test server. Each test builds a fresh server
 * with op Alice and plain Bob, types a command as a player or as the console, and compares the
 * chat lines or sound lines that were recorded.
 */
package me.VelvaLor.MagicSound;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.HashSet;

import org.bukkit.Server;
import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.junit.Before;
import org.junit.Test;

public class MagicSoundTest {
	private Server server;
	private Player alice, bob;

	@Before
	public void start() throws Exception {
		server = new Server();
		server.load(getClass().getClassLoader());
		// Alice joins first, so she stands at 0,64,0, and as an op she passes every permission
		// check.
		alice = server.join("Alice", true);
		bob = server.join("Bob", false);
	}

	private String said(Player player, String command) {
		player.getMessages().clear();
		server.dispatchCommand(player, command);
		return String.join("\n", player.getMessages());
	}

	@Test
	public void helpNeedsPermission() {
		assertTrue(said(alice, "magicsound").contains("MagicSound Help Content"));
		// said() cleared her list first, so six is the length of the help reply alone.
		assertEquals(6, alice.getMessages().size());
		assertTrue(said(bob, "magicsound").contains("You do not have the permission"));
	}

	@Test
	public void playIsHeardByTheWorld() {
		said(alice, "magicsound play click");
		assertEquals(Arrays.asList("CLICK at 0,64,0 volume 100.0 pitch 1.0"), bob.getHeard());
		assertTrue(said(alice, "magicsound play nosuch").contains("Invalid Sound"));
	}

	@Test
	public void listpageShowsThirtySoundsAPage() {
		String[] sounds = said(alice, "magicsound listpage 2").split("\u00A7a ")[1].split(" ");
		assertEquals(30, new HashSet<String>(Arrays.asList(sounds)).size());
		// Page 2 starts at index 30 of Sound.values(), so pages hold thirty sounds in enum order,
		// with page n starting at 30*(n-1).
		assertEquals(Sound.values()[30].name(), sounds[0]);
		assertTrue(said(alice, "magicsound listpage one").contains("This is not a number!"));
	}

	@Test
	public void listfilterFindsSounds() {
		assertEquals("\u00A7bFound \u00A7a2\u00A7b Sounds: \n\u00A7aDOOR_CLOSE DOOR_OPEN ", said(alice, "magicsound listfilter door"));
		assertTrue(said(alice, "magicsound listfilter zzz").contains("Didn't found any Sound mathes with"));
	}

	@Test
	public void playExTakesVolumeAndPitch() {
		said(alice, "magicsound playEx level_up 50 2");
		assertEquals(Arrays.asList("LEVEL_UP at 0,64,0 volume 50.0 pitch 2.0"), bob.getHeard());
		assertTrue(said(alice, "magicsound playEx click 101 1").contains("Volume can only be a number between 0-100!"));
		// The refused volume of 101 adds no sound, so Bob still has only the level_up line.
		assertEquals(1, bob.getHeard().size());
	}

	@Test
	public void consoleIsRefused() {
		server.dispatchCommand(server.getConsoleSender(), "magicsound play click");
		assertTrue(server.getConsoleSender().getMessages().get(0).contains("cannot be executed from the console"));
	}
}
