// Plain stand-in of the MVdWPlaceholderAPI plug-in (served by no registry here): answers a placeholder.
package be.maximvdw.placeholderapi;

public interface PlaceholderReplacer {

	String onPlaceholderReplace(PlaceholderReplaceEvent event);
}
