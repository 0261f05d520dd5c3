/*
 * Packets write into PLAYING on the main thread through enqueueWork, the client tick counter
 * expires entries, and current() serves the HUD and crosshair code.
 */
package com.example.generichenshin.client;

import com.example.generichenshin.network.*;

import java.util.*;
import java.util.concurrent.*;

import net.neoforged.bus.api.*;
import net.neoforged.neoforge.client.event.*;
import net.neoforged.neoforge.network.handling.*;

/** The animation each entity plays, for 20 client ticks or until the next. */
public final class PlayerAnimationClient {
  private static final Map<Integer, Playing> PLAYING = new ConcurrentHashMap<>();
  private static long clientTicks;

  private PlayerAnimationClient() {}

  public static void handle(PlayerAnimationPacket packet, IPayloadContext context) {
    context.enqueueWork(() -> PLAYING.put(packet.entityId(), new Playing(packet.animation(), clientTicks + 20)));
  }

  @SubscribeEvent
  public static void onClientTick(ClientTickEvent.Post event) {
    clientTicks++;
    // An entry put at tick 100 ends at 120. The counter reaches 120 on the 20th later tick and
    // removes it then, so current() sees it for ticks 100 to 119.
    PLAYING.values().removeIf(playing -> playing.endTick() <= clientTicks);
  }

  public static String current(int entityId) {
    Playing playing = PLAYING.get(entityId);
    return playing == null ? null : playing.animation();
  }

  private record Playing(String animation, long endTick) {
  }
}
