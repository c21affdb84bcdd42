// Stand-in for BuildCraft 3's PipeTransport (as it is, one that carries items).
package buildcraft.transport;

public class PipeTransport {
	public TileGenericPipe container;
}
