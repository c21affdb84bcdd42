// Stand-in for FML's LanguageRegistry: display names by the key that the item gives a stack.
package cpw.mods.fml.common.registry;

import java.util.HashMap;
import java.util.Map;

import unnamed.up;
import unnamed.ur;

public class LanguageRegistry {
	private static final Map<String, String> names = new HashMap<>();

	/** Names an item stack, or an item's plain stack. */
	public static void addName(Object named, String name) {
		ur stack = named instanceof ur ? (ur) named : new ur((up) named, 1, 0);
		names.put(stack.item().d(stack) + ".name", name);
	}

	public static String getStringLocalization(String key) {
		return names.getOrDefault(key, "");
	}
}
