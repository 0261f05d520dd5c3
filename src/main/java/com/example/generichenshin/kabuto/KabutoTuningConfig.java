package com.example.generichenshin.kabuto;

import net.neoforged.bus.api.*;
import net.neoforged.neoforge.event.server.*;

/** Not built: Kabuto's Clock Up does not fit the project's size limit. */
public final class KabutoTuningConfig {

  private KabutoTuningConfig() {}

  @SubscribeEvent
  public static void onServerStarting(ServerStartingEvent event) {
  }
}
