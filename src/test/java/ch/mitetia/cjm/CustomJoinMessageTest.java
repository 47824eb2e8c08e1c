/*
 * Starts the plugin on the stub Server, feeds it scripted console lines and compares all console
 * output, joined by newlines, with an expected transcript. The temporary folder lasts for one test
 * method, so a later run in the same test reads the config an earlier run saved.
 */
package ch.mitetia.cjm;

import static org.junit.Assert.assertEquals;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.Server;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class CustomJoinMessageTest {
	private static final String P = "[CustomJoinMessage]";

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	private String run(String authorSuffix, String lines) throws Exception {
		// A non-empty suffix changes the author in plugin.yml, so the plugin starts under a
		// different author.
		String yml = new String(getClass().getResourceAsStream("/plugin.yml").readAllBytes()).replace("ExampleAuthor", "ExampleAuthor" + authorSuffix);
		List<String> out = new ArrayList<>();
		new Server(getClass().getClassLoader(), new ByteArrayInputStream(yml.getBytes()), folder.getRoot(), out::add)
				.run(new BufferedReader(new StringReader(lines)));
		return String.join("\n", out);
	}

	@Test
	public void startChecksAuthor() throws Exception {
		// Under a changed author no command or listener is expected, yet config.yml is still
		// written.
		assertEquals("Unknown command\nAl joined the game", run("2", "getJoinMessage\njoin Al"));
		assertEquals(true, new File(folder.getRoot(), "CustomJoinMessage/config.yml").exists());
	}

	@Test
	public void joinMessageCommands() throws Exception {
		// The stub strips the leading slash. Set echoes the message with & turned into §, while
		// get shows the stored text with &.
		assertEquals("§eAl joined the server\n§cUse: /getJoinMessage\n" + P + "§bJoin Message: §7§aHi %PLAYER%\n§aHi Al\n"
				+ P + "§c Use: /setJoinMessage <newJoinMessage>\n" + P + "§b Join Message: §7&aHi %PLAYER%",
				run("", "join Al\ngetJoinMessage x\nsetJoinMessage &aHi %PLAYER%\njoin Al\n/setJoinMessage\ngetJoinMessage"));
		assertEquals("§aHi Al", run("", "join Al"));
	}

	@Test
	public void quitMessageCommands() throws Exception {
		assertEquals("§eAl left the server\n§cUse: /getQuitMessage\n" + P + "§bQuit Message: §7§cBye %PLAYER%\n§cBye Al\n"
				+ P + "§c Use: /setQuitMessage <newQuitMessage>\n" + P + "§b Quit Message: §7&cBye %PLAYER%",
				run("", "quit Al\ngetQuitMessage x\nsetQuitMessage &cBye %PLAYER%\nquit Al\nsetQuitMessage\ngetQuitMessage"));
		assertEquals("§cBye Al", run("", "quit Al"));
	}

	@Test
	public void customJoinMessageDisables() throws Exception {
		// With an argument only the usage is shown. Without one the plugin is disabled, so later
		// quits keep the default message and commands are unknown.
		assertEquals(P + "§c Use: /customJoinMessage\n§eAl joined the server\n"
				+ P + "§a CustomJoinMessage was disable! (reload for enable)\nAl left the game\nUnknown command",
				run("", "customJoinMessage x\njoin Al\ncustomJoinMessage\nquit Al\ngetQuitMessage"));
	}
}
