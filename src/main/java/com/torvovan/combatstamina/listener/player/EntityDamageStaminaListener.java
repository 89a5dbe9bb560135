/*
 * Adjusts damage dealt by players according to their stamina. A direct hit by a player charges
 * combat stamina and drops the damage to zero when that charge flags its source as cancelled. A
 * projectile shot by a player charges nothing here. Both kinds of hit are scaled by the configured
 * tired factor while the player is in the low stamina state. Damage from any other damager is left
 * as it is.
 */
package com.torvovan.combatstamina.listener.player;

import api.torvovan.combatstamina.builder.event.PlayerStaminaConsumeEvent;
import api.torvovan.combatstamina.builder.event.PlayerStaminaConsumeEvent.StaminaConsumeTypeEnum;
import api.torvovan.combatstamina.builder.main.PlayerStaminaBuild;

import com.torvovan.combatstamina.config.StaminaSettings;
import com.torvovan.combatstamina.main.CombatStaminaPlugin;
import com.torvovan.combatstamina.player.PlayerStaminaHolder;
import com.torvovan.combatstamina.player.PlayerStaminaManager;

import core.praya.agarthalib.utility.EntityUtil;
import core.praya.agarthalib.utility.ProjectileUtil;

import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.entity.Projectile;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.projectiles.ProjectileSource;

public class EntityDamageStaminaListener implements Listener {
	
	@EventHandler(priority = EventPriority.HIGHEST)
	public void onEntityDamageByEntity(EntityDamageByEntityEvent event) {
		
		PlayerStaminaHolder playerManager = CombatStaminaPlugin.getInstance().getPlayerManager();
		PlayerStaminaManager playerStaminaManager = playerManager.getPlayerStaminaManager();
		
		if (!event.isCancelled()) {
			
			Entity damager = event.getDamager();
			Player player;
			
			// Only direct player hits charge stamina here; bow shots are charged earlier, in
			// ShootBowStaminaListener, when the projectile is fired.
			boolean consumeStamina = false;
			
			if (EntityUtil.isPlayer(damager)) {
				
				player = EntityUtil.parsePlayer(damager);
				consumeStamina = true;
				
			} else if (ProjectileUtil.isProjectile(damager)) {
				Projectile projectile = ProjectileUtil.parseProjectile(damager);
				ProjectileSource source = projectile.getShooter();
				player = source instanceof Player ? (Player) source : null;
				
			} else {
				player = null;
			}
				
			if (player != null) {
				
				PlayerStaminaBuild playerStaminaBuild = playerStaminaManager.getPlayerStaminaBuild(player);
				
				StaminaConsumeTypeEnum type = StaminaConsumeTypeEnum.COMBAT;
				// The low state is read before this hit's stamina is charged.
				boolean isTired = playerStaminaBuild.isLowState();
				boolean neutralize = false;
				
				if (consumeStamina) {
					
					PlayerStaminaConsumeEvent playerStaminaConsumeEvent = playerStaminaManager.consumeStaminaPlayer(player, type);
					boolean cancelSource = playerStaminaConsumeEvent.isSourceCancelled();
					
					neutralize = cancelSource;
				}
				
				if (neutralize) {
					
					// The event itself is not cancelled; only its damage is set to 0.
					event.setDamage(0);
					
				} else if (isTired) {
					
					double damage = event.getDamage();
					double scaleDamage = StaminaSettings.getTiredScaleDamage();
					// Example: 8.0 damage with a tired scale of 0.5 becomes 4.0.
					double finalDamage = damage * scaleDamage;
					
					event.setDamage(finalDamage);
				}
			}
		}
	}
	
}
