// Stand-in for IndustrialCraft 2's reactor chamber tile, which extends the reactor beside it.
package ic2.core.block.generator.tileentity;

import unnamed.any;

public class TileEntityReactorChamber extends any {
}
