/*
 * Sends one MightyCombatPacket with action 1 for every queued press of the heavy-attack key,
 * checked after each client tick.
 */
package com.example.generichenshin.client;

import com.example.generichenshin.network.*;

import net.minecraft.client.*;
import net.neoforged.bus.api.*;
import net.neoforged.neoforge.client.event.*;
import net.neoforged.neoforge.network.*;

public final class ClientMightyCombat {

  private ClientMightyCombat() {}

  @SubscribeEvent
  public static void onClientTick(ClientTickEvent.Post event) {
    // Presses stay queued while there is no player.
    while (Minecraft.getInstance().player != null && ClientRegistration.HEAVY_ATTACK.consumeClick()) {
      PacketDistributor.sendToServer(new MightyCombatPacket(1));
    }
  }
}
