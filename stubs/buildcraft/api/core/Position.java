// Stand-in for BuildCraft 3's Position: a place with a direction to move along.
package buildcraft.api.core;

import net.minecraftforge.common.ForgeDirection;

public class Position {
	public double x;
	public double y;
	public double z;
	public ForgeDirection orientation;

	public Position(double x, double y, double z, ForgeDirection orientation) {
		this.x = x;
		this.y = y;
		this.z = z;
		this.orientation = orientation;
	}

	public void moveForwards(double step) {
		x += orientation.offsetX * step;
		y += orientation.offsetY * step;
		z += orientation.offsetZ * step;
	}

	public void moveBackwards(double step) {
		moveForwards(-step);
	}
}
