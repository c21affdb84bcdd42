// Stand-in for BuildCraft 3's IInventoryRenderer.
package buildcraft.core;

public interface IInventoryRenderer {
	void inventoryRender(double x, double y, double z, float f, float f1);
}
