// Stand-in for FML's GameRegistry: a block with the item class that places it, and tile entities
// by id.
package cpw.mods.fml.common.registry;

import unnamed.akb;
import unnamed.any;
import unnamed.up;

public class GameRegistry {
	public static void registerBlock(akb block, Class<? extends up> itemClass) {
		try {
			itemClass.getConstructor(int.class).newInstance(block.blockID - 256);
		} catch (ReflectiveOperationException e) {
			throw new IllegalArgumentException(e);
		}
	}

	public static void registerTileEntity(Class<? extends any> tileClass, String id) {
		any.register(tileClass, id);
	}
}
