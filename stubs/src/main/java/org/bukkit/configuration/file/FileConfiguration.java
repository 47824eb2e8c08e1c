package org.bukkit.configuration.file;

import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

/** Stand-in for Bukkit's FileConfiguration: YAML values under dotted paths. */
public class FileConfiguration {
	private final Map<String, Object> values = new HashMap<>();

	public FileConfiguration(InputStream in) {
		load("", new Yaml().load(in));
	}

	private void load(String path, Object value) {
		if (value instanceof Map) {
			for (Object key : ((Map<?, ?>) value).keySet()) {
				load(path + key + ".", ((Map<?, ?>) value).get(key));
			}
		} else {
			values.put(path.substring(0, path.length() - 1), value);
		}
	}

	public String getString(String path) {
		Object value = values.get(path);
		return value == null ? null : value.toString();
	}

	public void set(String path, Object value) {
		values.put(path, value);
	}

	/**
	 * Writes the dotted keys flat, where Bukkit's YamlConfiguration nests them as sections.
	 */
	public String saveToString() {
		return new Yaml().dump(values);
	}
}
