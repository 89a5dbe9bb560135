// Replacement of the utility library core.praya.agarthalib (the maker's, served by no registry here),
// written from this plug-in's calls: the sounds it plays.
package core.praya.agarthalib.enums.branch;

public enum SoundEnum {

	BLOCK_WOOD_BUTTON_CLICK_ON, ENTITY_BLAZE_DEATH;
}
