/*
 * Draws a two-line text HUD and hides the crosshair on the client. The layer shows the locally
 * picked form and, while PlayerAnimationClient holds an animation for the local player's entity
 * id, that animation's name. The same lookup decides whether the crosshair layer is cancelled.
 */
package com.example.generichenshin.client;

import com.example.generichenshin.*;
import com.example.generichenshin.config.*;

import net.minecraft.client.*;
import net.minecraft.resources.*;
import net.neoforged.bus.api.*;
import net.neoforged.neoforge.client.event.*;
import net.neoforged.neoforge.client.gui.*;

public final class ClientHudOverlay {

  private ClientHudOverlay() {}

  public static void onRegisterGuiLayers(RegisterGuiLayersEvent event) {
    event.registerAboveAll(ResourceLocation.fromNamespaceAndPath(GenericHenshinMod.MODID, "henshin_hud"), (graphics, deltaTracker) -> {
      Minecraft minecraft = Minecraft.getInstance();
      // Nothing is drawn when show_hud is false in henshin.json or before a player exists.
      if (!HenshinConfig.showHud() || minecraft.player == null) return;
      graphics.drawString(minecraft.font, "Form: " + ClientGameEvents.selectedForm(), 4, 4, 0xFFFFFF);
      String animation = PlayerAnimationClient.current(minecraft.player.getId());
      // Drawn 10 pixels below the form line.
      if (animation != null) graphics.drawString(minecraft.font, animation, 4, 14, 0xFFFFFF);
    });
  }

  /** Hides the crosshair while the local player plays an animation. */
  @SubscribeEvent
  public static void onRenderGuiLayer(RenderGuiLayerEvent.Pre event) {
    Minecraft minecraft = Minecraft.getInstance();
    if (event.getName().equals(VanillaGuiLayers.CROSSHAIR) && minecraft.player != null && PlayerAnimationClient.current(minecraft.player.getId()) != null) {
      event.setCanceled(true);
    }
  }
}
