package com.torvovan.combatstamina.enums;

/**
 * Where a player sees his stamina: the action bar, the exp bar or the food bar.
 */
public enum NotificationType {

	ACTION_BAR,
	VANILLA_EXP,
	FOOD_BAR;

	/**
	 * The type whose name matches the text in any case, or null when none does.
	 */
	public static final NotificationType fromString(String text) {

		for (NotificationType notificationType : NotificationType.values()) {

			if (notificationType.name().equalsIgnoreCase(text)) {

				return notificationType;
			}
		}

		return null;
	}
}
