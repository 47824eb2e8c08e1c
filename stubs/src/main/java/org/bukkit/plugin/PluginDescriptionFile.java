package org.bukkit.plugin;

import java.io.InputStream;
import java.util.List;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

/** Stand-in for Bukkit's PluginDescriptionFile: plugin.yml. */
public class PluginDescriptionFile {
	public final Map<String, Object> yaml;

	public PluginDescriptionFile(InputStream in) {
		yaml = new Yaml().load(in);
	}

	public List<String> getAuthors() {
		// Uses only the author key, where Bukkit also adds the authors list.
		return List.of(String.valueOf(yaml.get("author")));
	}
}
