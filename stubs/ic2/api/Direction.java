// Stand-in for IndustrialCraft 2's Direction: the six sides, with their offsets.
package ic2.api;

public enum Direction {
	XN(-1, 0, 0), XP(1, 0, 0), YN(0, -1, 0), YP(0, 1, 0), ZN(0, 0, -1), ZP(0, 0, 1);

	public final int dx;
	public final int dy;
	public final int dz;

	Direction(int dx, int dy, int dz) {
		this.dx = dx;
		this.dy = dy;
		this.dz = dz;
	}

	public Direction inverse() {
		return values()[ordinal() ^ 1];
	}
}
