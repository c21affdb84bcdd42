// Stand-in for BuildCraft 3's wooden engine.
package buildcraft.energy;

public class EngineWood extends Engine {
}
