// Stand-in for BuildCraft 3's wooden pipe logic.
package buildcraft.transport.pipes;

import buildcraft.transport.PipeLogic;

public class PipeLogicWood extends PipeLogic {
}
