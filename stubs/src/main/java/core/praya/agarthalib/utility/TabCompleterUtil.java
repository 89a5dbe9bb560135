// Replacement of the utility library core.praya.agarthalib (the maker's, served by no registry here),
// written from this plug-in's calls.
package core.praya.agarthalib.utility;

import java.util.List;

public class TabCompleterUtil {

	public static List<String> returnList(List<String> list) {
		return list;
	}
}
