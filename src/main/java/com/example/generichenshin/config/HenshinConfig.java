/*
 * Holds two switches, read by Gson from a JSON file into a volatile Data snapshot that the getters
 * read. load() runs at client setup and again at server start. A read or parse error keeps the
 * earlier snapshot, and any error is logged.
 */
package com.example.generichenshin.config;

import com.example.generichenshin.*;
import com.google.gson.*;

import java.nio.file.*;

import net.neoforged.bus.api.*;
import net.neoforged.fml.loading.*;
import net.neoforged.neoforge.event.server.*;

/** {@code <gameDir>/config/generic_henshin/henshin.json}. */
public final class HenshinConfig {
  private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
  private static volatile Data data = new Data();

  private HenshinConfig() {}

  @SubscribeEvent
  public static void onServerStarting(ServerStartingEvent event) {
    load();
  }

  /** Reads the file (the defaults when there is none) and writes it back whole. */
  public static void load() {
    Path path = FMLPaths.CONFIGDIR.get().resolve(GenericHenshinMod.MODID).resolve("henshin.json");
    try {
      // A file that parses to null, such as an empty one, keeps the current data. Keys absent from
      // the file keep Data's defaults of true, and the write below adds them to the file.
      if (Files.exists(path)) data = java.util.Objects.requireNonNullElse(GSON.fromJson(Files.readString(path), Data.class), data);
      Files.createDirectories(path.getParent());
      Files.writeString(path, GSON.toJson(data));
    } catch (Exception e) {
      GenericHenshinMod.LOGGER.error("HenshinConfig: cannot read or write {}: {}", path, e.toString());
    }
  }

  public static boolean penaltyEnabled() { return data.penalty_enabled; }

  public static boolean showHud() { return data.show_hud; }

  private static final class Data {
    boolean penalty_enabled = true;
    boolean show_hud = true;
  }
}
