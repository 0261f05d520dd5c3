package com.example.generichenshin.command;

import net.neoforged.bus.api.*;
import net.neoforged.neoforge.event.server.*;

/** Not built: /generic_henshin does not fit the project's size limit. */
public final class HenshinCommands {

  private HenshinCommands() {}

  @SubscribeEvent
  public static void onServerStarting(ServerStartingEvent event) {
  }
}
