// Stand-in for BuildCraft 3's Trigger: a gate condition with its id, text and icon.
package buildcraft.api.gates;

import unnamed.any;

public abstract class Trigger {
	public final int id;

	public Trigger(int id) {
		this.id = id;
	}

	public abstract boolean hasParameter();

	public abstract boolean isTriggerActive(any tile, ITriggerParameter parameter);

	public abstract String getDescription();

	public abstract String getTextureFile();

	public abstract int getIndexInTexture();
}
