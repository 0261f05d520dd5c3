package com.example.generichenshin.service;

import com.example.generichenshin.config.*;

import net.minecraft.server.level.*;
import net.minecraft.world.effect.*;
import net.neoforged.bus.api.*;
import net.neoforged.neoforge.event.entity.player.*;

public final class PenaltyService {

  private PenaltyService() {}

  /** An attack during the henshin lock is stopped, and the attacker weakened for 3 seconds. */
  @SubscribeEvent
  public static void onAttackEntity(AttackEntityEvent event) {
    if (HenshinConfig.penaltyEnabled() && event.getEntity() instanceof ServerPlayer player && HenshinService.isLocked(player)) {
      event.setCanceled(true);
      player.addEffect(new MobEffectInstance(MobEffects.WEAKNESS, 60));
    }
  }
}
