/*
 * Builds the mod's seven client key bindings, registers them with the game and loads henshin.json
 * during client setup.
 */
package com.example.generichenshin.client;

import com.example.generichenshin.*;
import com.example.generichenshin.config.*;

import java.util.*;

import net.minecraft.client.*;
import net.neoforged.fml.event.lifecycle.*;
import net.neoforged.neoforge.client.event.*;

public final class ClientRegistration {
  // Default keys as GLFW key codes: H, J, K, Z, X, G, V.
  public static final KeyMapping TRANSFORM = key("transform", 72);
  public static final KeyMapping SAVE = key("save", 74);
  public static final KeyMapping KICK_MODE = key("kickmode", 75);
  public static final KeyMapping PUNCH = key("punch", 90);
  public static final KeyMapping KICK = key("kick", 88);
  public static final KeyMapping SWITCH_FORM = key("form", 71);
  public static final KeyMapping HEAVY_ATTACK = key("heavy", 86);

  private ClientRegistration() {}

  private static KeyMapping key(String name, int keyCode) {
    // Each name is key.<MODID>.<name>. The test driver's key input finds bindings by this string,
    // so the name part is the word typed after key.
    return new KeyMapping("key." + GenericHenshinMod.MODID + "." + name, keyCode, "key.categories." + GenericHenshinMod.MODID);
  }

  public static void registerKeyMappings(RegisterKeyMappingsEvent event) {
    List.of(TRANSFORM, SAVE, KICK_MODE, PUNCH, KICK, SWITCH_FORM, HEAVY_ATTACK).forEach(event::register);
  }

  public static void onClientSetup(FMLClientSetupEvent event) {
    // enqueueWork moves the read to the main thread after parallel setup. HenshinConfig.load runs
    // again at server start.
    event.enqueueWork(HenshinConfig::load);
  }
}
