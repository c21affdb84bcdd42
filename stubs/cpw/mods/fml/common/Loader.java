// Stand-in for FML's mod loader: constructs an @Mod class once and calls its @Init methods with
// the init event, on the client side, as in single-player.
package cpw.mods.fml.common;

import cpw.mods.fml.common.event.FMLInitializationEvent;
import cpw.mods.fml.relauncher.Side;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

public class Loader {
	private static final Map<Class<?>, Object> mods = new HashMap<>();

	public static synchronized Object load(Class<?> modClass) throws ReflectiveOperationException {
		if (mods.containsKey(modClass))
			return mods.get(modClass);
		if (!modClass.isAnnotationPresent(Mod.class))
			throw new IllegalArgumentException(modClass + " has no @Mod");
		Object mod = modClass.getDeclaredConstructor().newInstance();
		mods.put(modClass, mod);
		for (Method method : modClass.getMethods())
			if (method.isAnnotationPresent(Mod.Init.class))
				method.invoke(mod, new FMLInitializationEvent(Side.CLIENT));
		return mod;
	}
}
