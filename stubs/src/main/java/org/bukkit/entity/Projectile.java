// Stand-in of the Bukkit API (no registry serves it): a flying entity such as an arrow.
package org.bukkit.entity;

import org.bukkit.projectiles.ProjectileSource;
import org.bukkit.util.Vector;

public class Projectile extends Entity {

	private ProjectileSource shooter;
	private Vector velocity;

	public Projectile(ProjectileSource shooter, Vector velocity) {
		this.shooter = shooter;
		this.velocity = velocity;
	}

	public ProjectileSource getShooter() {
		return shooter;
	}

	public Vector getVelocity() {
		return velocity;
	}

	public void setVelocity(Vector velocity) {
		this.velocity = velocity;
	}
}
