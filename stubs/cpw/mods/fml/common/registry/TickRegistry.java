// Stand-in for FML's TickRegistry: the server world's tick calls the server's handlers.
package cpw.mods.fml.common.registry;

import cpw.mods.fml.common.ITickHandler;
import cpw.mods.fml.common.TickType;
import cpw.mods.fml.relauncher.Side;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;

public class TickRegistry {
	private static final List<ITickHandler> serverHandlers = new ArrayList<>();

	public static void registerTickHandler(ITickHandler handler, Side side) {
		// Client handlers are dropped, unlike FML, which keeps them for client ticks.
		if (side == Side.SERVER)
			serverHandlers.add(handler);
	}

	public static void onServerTick() {
		EnumSet<TickType> type = EnumSet.of(TickType.SERVER);
		for (ITickHandler handler : serverHandlers)
			if (handler.ticks().contains(TickType.SERVER)) {
				handler.tickStart(type);
				handler.tickEnd(type);
			}
	}
}
