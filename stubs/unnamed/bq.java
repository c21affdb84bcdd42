// Stand-in for Minecraft 1.4's NBTTagCompound (obfuscated bq): a map of named values; a key that
// is absent reads as 0 (or "").
package unnamed;

import java.util.HashMap;
import java.util.Map;

public class bq {
	private final Map<String, Object> values = new HashMap<>();

	public void a(String key, int value) {
		values.put(key, value);
	}

	public void a(String key, short value) {
		values.put(key, value);
	}

	public void a(String key, long value) {
		values.put(key, value);
	}

	public void a(String key, double value) {
		values.put(key, value);
	}

	public void a(String key, String value) {
		values.put(key, value);
	}

	public int e(String key) {
		return number(key).intValue();
	}

	public short d(String key) {
		return number(key).shortValue();
	}

	public long f(String key) {
		return number(key).longValue();
	}

	public double h(String key) {
		return number(key).doubleValue();
	}

	public String i(String key) {
		return (String) values.getOrDefault(key, "");
	}

	private Number number(String key) {
		return (Number) values.getOrDefault(key, 0);
	}
}
