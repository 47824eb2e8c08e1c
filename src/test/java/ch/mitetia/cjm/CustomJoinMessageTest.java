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

	private String run(String author, String lines) throws Exception {
		String yml = new String(getClass().getResourceAsStream("/plugin.yml").readAllBytes()).replace("ExampleAuthor", author);
		List<String> out = new ArrayList<>();
		new Server(getClass().getClassLoader(), new ByteArrayInputStream(yml.getBytes()), folder.getRoot(), out::add)
				.run(new BufferedReader(new StringReader(lines)));
		return String.join("\n", out);
	}

	@Test
	public void startChecksAuthor() throws Exception {
		assertEquals("Unknown command\nAl joined the game", run("Other", "getJoinMessage\njoin Al"));
		assertEquals(true, new File(folder.getRoot(), "CustomJoinMessage/config.yml").exists());
	}

	@Test
	public void joinMessageCommands() throws Exception {
		assertEquals("§eAl joined the server\n§cUse: /getJoinMessage\n" + P + "§bJoin Message: §7§aHi_%PLAYER%\n§aHi_Al\n"
				+ P + "§c Use: /setJoinMessage <newJoinMessage>\n" + P + "§b Join Message: §7&aHi_%PLAYER%",
				run("ExampleAuthor", "join Al\ngetJoinMessage x\nsetJoinMessage &aHi_%PLAYER%\njoin Al\n/setJoinMessage a b\ngetJoinMessage"));
	}

	@Test
	public void quitMessageCommands() throws Exception {
		assertEquals("§eAl left the server\n§cUse: /getQuitMessage\n" + P + "§bQuit Message: §7§cBye_%PLAYER%\n§cBye_Al\n"
				+ P + "§c Use: /setQuitMessage <newQuitMessage>\n" + P + "§b Quit Message: §7&cBye_%PLAYER%",
				run("ExampleAuthor", "quit Al\ngetQuitMessage x\nsetQuitMessage &cBye_%PLAYER%\nquit Al\nsetQuitMessage\ngetQuitMessage"));
	}

	@Test
	public void customJoinMessageDisables() throws Exception {
		assertEquals(P + "§c Use: /customJoinMessage\n§eAl joined the server\n"
				+ P + "§a CustomJoinMessage was disable! (reload for enable)\nAl left the game\nUnknown command",
				run("ExampleAuthor", "customJoinMessage x\njoin Al\ncustomJoinMessage\nquit Al\ngetQuitMessage"));
	}
}
