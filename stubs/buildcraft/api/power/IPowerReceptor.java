// Stand-in for BuildCraft 3's IPowerReceptor.
package buildcraft.api.power;

public interface IPowerReceptor {
	PowerProvider getPowerProvider();
}
