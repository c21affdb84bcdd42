// Stand-in for BuildCraft 3's ITriggerParameter.
package buildcraft.api.gates;

public interface ITriggerParameter {
}
