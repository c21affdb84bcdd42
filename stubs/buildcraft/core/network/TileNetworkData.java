// Stand-in for BuildCraft 3's @TileNetworkData: a tile field that its packets carry.
package buildcraft.core.network;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface TileNetworkData {
}
