// Stand-in for BuildCraft 3's Pipe: its transport and its logic.
package buildcraft.transport;

public class Pipe {
	public final PipeTransport transport;
	public final PipeLogic logic;

	public Pipe(PipeTransport transport, PipeLogic logic) {
		this.transport = transport;
		this.logic = logic;
	}
}
