// Stand-in for BuildCraft 3's PipeTransportPower: the power passing each side this tick.
package buildcraft.transport;

public class PipeTransportPower extends PipeTransport {
	public double[] internalNextPower = new double[6];
}
