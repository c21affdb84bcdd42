// Stand-in for IndustrialCraft 2's StackUtil.
package ic2.core.util;

import unnamed.bq;
import unnamed.ur;

public class StackUtil {
	public static bq getOrCreateNbtData(ur stack) {
		if (stack.tag == null)
			stack.tag = new bq();
		return stack.tag;
	}
}
