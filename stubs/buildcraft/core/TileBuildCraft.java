// Stand-in for BuildCraft 3's TileBuildCraft: a network update hands its packet to the tile at the
// same place in the client world.
package buildcraft.core;

import buildcraft.core.network.PacketUpdate;

import unnamed.any;
import unnamed.ef;

public class TileBuildCraft extends any {
	public void sendNetworkUpdate() {
		if (k.client != null && k.client.q(l, m, n) instanceof TileBuildCraft)
			((TileBuildCraft) k.client.q(l, m, n)).handleUpdatePacket((PacketUpdate) getUpdatePacket());
	}

	public ef getUpdatePacket() {
		return new PacketUpdate(this);
	}

	@Override
	public ef l() {
		return getUpdatePacket();
	}

	@Override
	public void onDataPacket(ef packet) {
		handleDescriptionPacket((PacketUpdate) packet);
	}

	public void handleDescriptionPacket(PacketUpdate packet) {
		packet.writeTo(this);
	}

	public void handleUpdatePacket(PacketUpdate packet) {
		packet.writeTo(this);
	}
}
