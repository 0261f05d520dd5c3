/*
 * Polls the mod's key bindings after each client tick and turns every queued press into a packet
 * for the server. While there is no player it returns early, so presses stay queued until one
 * exists. The form key also steps a form id kept on the client, which the HUD reads through
 * selectedForm().
 */
package com.example.generichenshin.client;

import com.example.generichenshin.config.*;
import com.example.generichenshin.network.*;

import java.util.*;

import net.minecraft.client.*;
import net.neoforged.bus.api.*;
import net.neoforged.neoforge.client.event.*;
import net.neoforged.neoforge.network.*;

public final class ClientGameEvents {
  private static String selectedForm = "kuuga";

  private ClientGameEvents() {}

  @SubscribeEvent
  public static void onClientTick(ClientTickEvent.Post event) {
    if (Minecraft.getInstance().player == null) return;
    request(ClientRegistration.TRANSFORM, "transform");
    request(ClientRegistration.SAVE, "save");
    request(ClientRegistration.KICK_MODE, "kickmode");
    request(ClientRegistration.PUNCH, "punch");
    request(ClientRegistration.KICK, "kick");
    while (ClientRegistration.SWITCH_FORM.consumeClick()) {
      List<String> ids = new ArrayList<>(HenshinTimingConfig.all().keySet());
      // indexOf gives -1 for a form missing from the config, so the first id follows. With ids
      // [kuuga, agito], kuuga at index 0 gives (0+1)%2 = 1, which is agito, and agito wraps back
      // to kuuga.
      selectedForm = ids.get((ids.indexOf(selectedForm) + 1) % ids.size());
      PacketDistributor.sendToServer(new FormSwitchRequestPacket(selectedForm));
    }
  }

  public static String selectedForm() { return selectedForm; }

  private static void request(KeyMapping key, String action) {
    while (key.consumeClick()) PacketDistributor.sendToServer(new ActionRequestPacket(action));
  }
}
