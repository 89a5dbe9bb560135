// Stand-in of the Bukkit API (no registry serves it): a living entity with a food bar.
package org.bukkit.entity;

public class HumanEntity extends LivingEntity {

	private int foodLevel = 20;

	public int getFoodLevel() {
		return foodLevel;
	}

	public void setFoodLevel(int foodLevel) {
		this.foodLevel = foodLevel;
	}
}
