/*
 * Item form of the fin block, giving each damage value its own name key: 0 for bronze, 1 for
 * copper, 2 for refrigerated, and an empty key for any other value.
 */
package DorbeRo.Fins;

import buildcraft.core.ItemBlockBuildCraft;

import unnamed.ur;

public class ItemCoolingFin extends ItemBlockBuildCraft {
	public ItemCoolingFin(int i) {
		super(i, "fin");
		e(0);
		a(true);
	}
	@Override
	public String d(ur itemstack) {
		String name;
		switch (itemstack.j()) {
        case 0:
        	name = "tile.BronzeFin";
        	break;
        case 1:
        	name = "tile.CopperFin";
        	break;
        case 2:
        	name = "tile.RefrigeratedFin";
        	break;
        default:
        	name = "";
        	break;
        } 
	return (name);}

	@Override
	public int a(int i) {
		return i;
	}
}
