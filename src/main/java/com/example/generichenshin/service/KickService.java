/*
 * Keeps a kick-mode flag per player UUID and turns punch and kick requests into hits scheduled
 * through MightyCombatService. Each request is refused with a message unless the player is
 * transformed, and the kick also needs kick mode on.
 */
package com.example.generichenshin.service;

import java.util.*;
import java.util.concurrent.*;

import net.minecraft.network.chat.*;
import net.minecraft.server.level.*;
import net.neoforged.bus.api.*;
import net.neoforged.neoforge.event.entity.player.*;

public final class KickService {
  private static final Set<UUID> KICK_MODE = ConcurrentHashMap.newKeySet();

  private KickService() {}

  public static Component toggleKickMode(ServerPlayer player) {
    // If the player is absent, add succeeds and the flag turns on. If present, add fails, remove
    // succeeds and the negation gives off.
    boolean on = KICK_MODE.add(player.getUUID()) || !KICK_MODE.remove(player.getUUID());
    return Component.literal("Kick mode: " + (on ? "ON" : "OFF"));
  }

  public static boolean isKickMode(ServerPlayer player) { return KICK_MODE.contains(player.getUUID()); }

  public static Component doPunch(ServerPlayer player) {
    if (!HenshinService.isTransformed(player)) return Component.literal("Not transformed");
    MightyCombatService.scheduleHit(player, 3, 6, false);
    return Component.literal("Rider Punch!");
  }

  public static Component doKick(ServerPlayer player) {
    if (!HenshinService.isTransformed(player)) return Component.literal("Not transformed");
    if (!isKickMode(player)) return Component.literal("Kick mode is off");
    MightyCombatService.scheduleHit(player, 3, 10, true);
    return Component.literal("Rider Kick!");
  }

  @SubscribeEvent
  public static void onPlayerLoggedOut(PlayerEvent.PlayerLoggedOutEvent event) {
    // Logging out turns kick mode off.
    KICK_MODE.remove(event.getEntity().getUUID());
  }
}
