package com.example.generichenshin.decade;

import com.example.generichenshin.service.*;

import net.minecraft.server.level.*;

public final class DecadeKickController {

  private DecadeKickController() {}

  /** Decade's Dimension Kick: 12 damage after a 10-tick wind-up, in place of the Rider Kick. */
  public static boolean tryKick(ServerPlayer player) {
    boolean decade = HenshinService.isTransformed(player) && "decade".equals(HenshinService.formOf(player)) && KickService.isKickMode(player);
    if (decade) MightyCombatService.scheduleHit(player, 10, 12, true);
    return decade;
  }
}
