/*
 * Charges combat stamina when a player fires a bow. If the shot is allowed and the player is in
 * the low stamina state, the projectile is slowed by the configured tired factor. Shots by
 * non-players, or where the launched entity is not a Projectile, are left alone. The consume
 * result's source-cancelled flag decides whether the shot is cancelled.
 */
package com.torvovan.combatstamina.listener.player;

import api.torvovan.combatstamina.builder.event.PlayerStaminaConsumeEvent;
import api.torvovan.combatstamina.builder.event.PlayerStaminaConsumeEvent.StaminaConsumeTypeEnum;
import api.torvovan.combatstamina.builder.main.PlayerStaminaBuild;

import com.torvovan.combatstamina.config.StaminaSettings;
import com.torvovan.combatstamina.main.CombatStaminaPlugin;
import com.torvovan.combatstamina.player.PlayerStaminaHolder;
import com.torvovan.combatstamina.player.PlayerStaminaManager;

import core.praya.agarthalib.utility.PlayerUtil;
import core.praya.agarthalib.utility.ProjectileUtil;

import org.bukkit.entity.Entity;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.entity.Projectile;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityShootBowEvent;
import org.bukkit.util.Vector;

public class ShootBowStaminaListener implements Listener {

	@EventHandler(priority = EventPriority.HIGH)
	public void onEntityShootBow(EntityShootBowEvent event) {

		PlayerStaminaHolder playerManager = CombatStaminaPlugin.getInstance().getPlayerManager();
		PlayerStaminaManager playerStaminaManager = playerManager.getPlayerStaminaManager();

		if (!event.isCancelled()) {

			LivingEntity shooter = event.getEntity();
			Entity entityProjectile = event.getProjectile();

			// Both checks come first because the projectile cast and the player lookup below
			// depend on them.
			if (PlayerUtil.isPlayer(shooter) && entityProjectile instanceof Projectile) {
				
				Projectile projectile = ProjectileUtil.parseProjectile(entityProjectile);
				Player player = PlayerUtil.parse(shooter);
				PlayerStaminaBuild playerStaminaBuild = playerStaminaManager.getPlayerStaminaBuild(player);

				StaminaConsumeTypeEnum type = StaminaConsumeTypeEnum.COMBAT;
				PlayerStaminaConsumeEvent playerStaminaConsumeEvent = playerStaminaManager.consumeStaminaPlayer(player,type);
				boolean cancelSource = playerStaminaConsumeEvent.isSourceCancelled();
				// The low state is read after this shot's stamina has been charged, unlike the
				// damage listener, which reads it before charging.
				boolean isTired = playerStaminaBuild.isLowState();
				
				event.setCancelled(cancelSource);
				
				if (!event.isCancelled() && isTired) {
					
					double speedScale = StaminaSettings.getTiredScaleShootSpeed();
					
					// Example: velocity (0, 0.5, 2) with a scale of 0.5 becomes (0, 0.25, 1);
					// multiply changes the vector in place, and the result is then set back on the
					// projectile.
					Vector speedProjectile = projectile.getVelocity().multiply(speedScale);
					
					projectile.setVelocity(speedProjectile);
				}
			}

		}
	}

}
