// Stand-in for BuildCraft 3's PipeLogic (as it is, a plain conducting pipe's).
package buildcraft.transport;

public class PipeLogic {
}
