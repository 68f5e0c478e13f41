/*
 * Runs the MagicSound plug-in on the test server. Each test builds a fresh server with op Alice
 * and plain Bob, types commands or places and powers signs, and then checks the chat lines each
 * sender kept and the sound lines each player heard, recorded as NAME at x,y,z volume v pitch p.
 */
package me.VelvaLor.MagicSound;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

import org.bukkit.Server;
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
		// Alice joins first and stands at 0,64,0, and Bob stands at 10,64,0, since join spaces
		// players ten blocks apart along x. Because Alice is an op, she passes every permission
		// check.
		alice = server.join("Alice", true);
		bob = server.join("Bob", false);
	}

	private String said(Player player, String command) {
		// said() clears the player's messages first, so the result holds only this command's
		// replies, joined by newlines for substring checks.
		player.getMessages().clear();
		server.dispatchCommand(player, command);
		return String.join("\n", player.getMessages());
	}

	private List<String> page(String number) {
		// page() keeps the text after the first green colour code and a space, then splits it on
		// spaces, so a page of thirty sounds gives thirty names.
		return Arrays.asList(said(alice, "magicsound listpage " + number).split("\u00A7a ")[1].split(" "));
	}

	@Test
	public void helpNeedsPermission() {
		Player carol = server.join("Carol", false, "MagicSound.help");
		assertTrue(said(carol, "magicsound").contains("MagicSound Help Content"));
		assertEquals(10, carol.getMessages().size());
		assertTrue(said(bob, "magicsound").contains("You do not have the permission"));
	}

	@Test
	public void playIsHeardByTheWorld() {
		said(alice, "magicsound play click");
		// The sound plays at Alice's place, 0,64,0, yet Bob hears it too, so it reaches every
		// player in the world, here at volume 100 and pitch 1.
		assertEquals(Arrays.asList("CLICK at 0,64,0 volume 100.0 pitch 1.0"), bob.getHeard());
		assertEquals(bob.getHeard(), alice.getHeard());
		assertTrue(said(alice, "magicsound play nosuch").contains("Invalid Sound"));
	}

	@Test
	public void playLocalIsHeardByOnePlayer() {
		said(alice, "magicsound playLocal click");
		assertEquals(1, alice.getHeard().size());
		assertTrue(bob.getHeard().isEmpty());
		// said() clears only messages, so the heard list has to be cleared here.
		alice.getHeard().clear();
		// Lower-case bob still finds Bob, since player lookup ignores case. The sound plays at
		// Alice's place, 0,64,0, not at Bob's.
		said(alice, "magicsound playLocal click bob");
		assertEquals(Arrays.asList("CLICK at 0,64,0 volume 100.0 pitch 1.0"), bob.getHeard());
		assertTrue(alice.getHeard().isEmpty());
		assertTrue(said(alice, "magicsound playLocal click Nobody").contains("Didn't found Player!"));
	}

	@Test
	public void listpageShowsThirtySoundsAPage() {
		List<String> first = page("1"), second = page("2");
		assertEquals(30, first.size());
		assertEquals(30, second.size());
		HashSet<String> both = new HashSet<String>(first);
		both.addAll(second);
		assertEquals(60, both.size());
		assertTrue(said(alice, "magicsound listpage one").contains("This is not a number!"));
		assertTrue(said(alice, "magicsound listpage 5").contains("Not a vaild number! (1-4)"));
	}

	@Test
	public void listfilterFindsSounds() {
		// Exact equality fixes the whole reply: a count line, then the names, each with a trailing
		// space, so door matches exactly these two.
		assertEquals("\u00A7bFound \u00A7a2\u00A7b Sounds: \n\u00A7aDOOR_CLOSE DOOR_OPEN ", said(alice, "magicsound listfilter door"));
		assertTrue(said(alice, "magicsound listfilter zzz").contains("Didn't found any Sound mathes with"));
	}

	@Test
	public void playExTakesVolumeAndPitch() {
		said(alice, "magicsound playEx level_up 50 2");
		assertEquals(Arrays.asList("LEVEL_UP at 0,64,0 volume 50.0 pitch 2.0"), bob.getHeard());
		assertTrue(said(alice, "magicsound playEx click 101 1").contains("Volume can only be a number between 0-100!"));
		assertTrue(said(alice, "magicsound playEx click 50 3").contains("Pitch can only be a number between 0-2!"));
		assertTrue(said(alice, "magicsound playEx click loud 1").contains("This is not a number!"));
		// Only the valid call above made a sound; volume 101, pitch 3 and volume loud each played
		// none.
		assertEquals(1, bob.getHeard().size());
	}

	@Test
	public void playLocalExIsHeardByOnePlayer() {
		said(alice, "magicsound playLocalEx click 50 0");
		assertEquals(Arrays.asList("CLICK at 0,64,0 volume 50.0 pitch 0.0"), alice.getHeard());
		assertTrue(bob.getHeard().isEmpty());
		// The player name comes fifth, after sound, volume and pitch, and Bob hears the same line
		// Alice heard, played at Alice's place.
		said(alice, "magicsound playLocalEx click 50 0 Bob");
		assertEquals(alice.getHeard(), bob.getHeard());
	}

	@Test
	public void consoleIsRefused() {
		server.dispatchCommand(server.getConsoleSender(), "magicsound play click");
		assertTrue(server.getConsoleSender().getMessages().get(0).contains("cannot be executed from the console"));
		assertTrue(alice.getHeard().isEmpty());
	}

	@Test
	public void poweredSignPlaysItsSound() {
		server.placeSign(bob, 1, 64, 1, "[MagicSound]", "click", "100", "1");
		assertTrue(String.join("", bob.getMessages()).contains("YOU ARE NOT ALLOWED TO PLACE A SOUND-SIGN!"));
		server.placeSign(alice, 5, 64, 5, "[magicsound]", "explode", "80", "2");
		// power sends a redstone event with current 15, and the sign's second to fourth lines give
		// sound, volume and pitch.
		server.power(1, 64, 1);
		server.power(5, 64, 5);
		assertEquals(Arrays.asList("EXPLODE at 5,64,5 volume 80.0 pitch 2.0"), bob.getHeard());
	}

	@Test
	public void badSignIsBroadcastToAdmins() {
		for (List<String> sign : Arrays.asList(Arrays.asList("nosuch", "1", "1"), Arrays.asList("click", "x", "1"),
				Arrays.asList("click", "101", "1"), Arrays.asList("click", "1", "3"))) {
			alice.getMessages().clear();
			server.placeSign(alice, 7, 64, 8, "[MagicSound]", sign.get(0), sign.get(1), sign.get(2));
			server.power(7, 64, 8);
			assertEquals(2, alice.getMessages().size());
			assertTrue(alice.getMessages().get(0).contains("Mech Error"));
			// Colour codes, meaning the section sign and the character after it, are stripped
			// before the end of the line is checked.
			assertTrue(alice.getMessages().get(1).replaceAll("\u00A7.", "").endsWith("Sign at x: 7 y: 64 z: 8"));
		}
		assertEquals(Collections.emptyList(), bob.getMessages());
		assertTrue(alice.getHeard().isEmpty());
	}
}
