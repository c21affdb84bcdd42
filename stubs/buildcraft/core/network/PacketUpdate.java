// Stand-in for BuildCraft 3's PacketUpdate: it carries the @TileNetworkData fields of a tile, and
// those of an object held in such a field, and writes them into the client's tile.
package buildcraft.core.network;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

import unnamed.ef;

public class PacketUpdate extends ef {
	private final Map<Field, Object> values;

	public PacketUpdate(Object tile) {
		values = read(tile);
	}

	public void writeTo(Object tile) {
		write(values, tile);
	}

	private static Map<Field, Object> read(Object source) {
		Map<Field, Object> values = new HashMap<>();
		try {
			for (Class<?> c = source.getClass(); c != null; c = c.getSuperclass())
				for (Field field : c.getDeclaredFields())
					if (field.isAnnotationPresent(TileNetworkData.class)) {
						field.setAccessible(true);
						Object value = field.get(source);
						if (value != null)
							values.put(field, field.getType().isPrimitive() ? value : read(value));
					}
		} catch (IllegalAccessException e) {
			throw new IllegalStateException(e);
		}
		return values;
	}

	@SuppressWarnings("unchecked")
	private static void write(Map<Field, Object> values, Object target) {
		try {
			for (Map.Entry<Field, Object> value : values.entrySet())
				if (value.getValue() instanceof Map) {
					Object nested = value.getKey().get(target);
					if (nested != null)
						write((Map<Field, Object>) value.getValue(), nested);
				} else
					value.getKey().set(target, value.getValue());
		} catch (IllegalAccessException e) {
			throw new IllegalStateException(e);
		}
	}
}
