/*
 * Supplies per-rider henshin timing, keyed by rider id: an animation id, the seconds until the
 * armour appears, and the seconds of lock. On the first call to rider or all, ensureLoaded fills a
 * shared map with seven built-in riders and merges in riders from the JSON file whose keys are not
 * already present. It then writes the map back to the file and logs every entry; later calls read
 * the map without loading again. Times are stored in seconds and converted to game ticks at 20 per
 * second on request.
 */
package com.example.generichenshin.config;

import com.example.generichenshin.GenericHenshinMod;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.LinkedHashMap;
import java.util.Map;

import net.neoforged.fml.loading.FMLPaths;

/**
 * 统一的变身/盔甲显示时序数值配置：从
 * {@code <gameDir>/config/generic_henshin/henshin_timing.json} 读取。
 *
 * <p>新骑士只要在同一 json 加一段即可，常量类无需改动。
 */
public final class HenshinTimingConfig {

  public static final String FILE_NAME = "henshin_timing.json";

  /** 默认值：动画 ID、盔甲出现秒数、锁定秒数。 */
  private static final RiderTiming KUUGA_DEFAULT = new RiderTiming("kuuga.henshin", 3, 4.25);
  private static final RiderTiming AGITO_DEFAULT = new RiderTiming("agito_henshin1", 0.5, 1.0);
  private static final RiderTiming DECADE_DEFAULT = new RiderTiming("decade_henshin", 2.2, 4.25);
  private static final RiderTiming BLADE_DEFAULT = new RiderTiming("blade_henshin", 1.6, 2.4);
  private static final RiderTiming FAIZ_DEFAULT = new RiderTiming("faiz_henshin", 2.1, 2.8);
  private static final RiderTiming KABUTO_DEFAULT = new RiderTiming("kabuto_henshin", 0.8, 1.2);
  private static final RiderTiming RYUKI_DEFAULT = new RiderTiming("ryuki_henshin", 2.0, 2.8);

  /**
   * Insertion-ordered, so the written file and the log list the built-in riders first, in the
   * order put below, followed by JSON-only riders in file order. It is only changed inside
   * ensureLoaded, under the class lock, before loaded is set.
   */
  private static final Map<String, RiderTiming> RIDERS = new LinkedHashMap<>();
  private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
  /**
   * Volatile so that a thread which reads true also sees the filled map; together with the
   * re-check inside the synchronized block, loading happens once per run.
   */
  private static volatile boolean loaded;

  /** 拿到指定骑士的时序；找不到时回退到内置默认 */
  public static RiderTiming rider(String sourceId) {
    ensureLoaded();
    RiderTiming timing = RIDERS.get(sourceId);
    // Lookup uses sourceId exactly as given, while keys from JSON are stored lower-cased; a miss
    // falls through to defaultFor.
    return timing != null ? timing : defaultFor(sourceId);
  }

  /** 所有骑士时序的拷贝 */
  public static Map<String, RiderTiming> all() {
    ensureLoaded();
    // Returns a copy, so callers can change it without touching RIDERS.
    return new LinkedHashMap<>(RIDERS);
  }

  /**
   * 单骑士的时序数值，统一以秒为单位
   */
  public static final class RiderTiming {
    private final String animationId;
    private final double armorAppearSeconds;
    private final double lockSeconds;

    RiderTiming(String animationId, double armorAppearSeconds, double lockSeconds) {
      this.animationId = animationId;
      this.armorAppearSeconds = armorAppearSeconds;
      this.lockSeconds = lockSeconds;
    }

    public String animationId() {
      return animationId;
    }

    public int armorAppearTick() {
      // Seconds times 20, rounded to the nearest tick; for example, Decade's 2.2 s gives 44 ticks
      // and Kuuga's 3 s gives 60.
      return (int) Math.round(armorAppearSeconds * 20.0);
    }

    public int lockTicks() {
      // Same conversion; for example, 4.25 s gives 85 ticks and Agito's 1.0 s gives 20.
      return (int) Math.round(lockSeconds * 20.0);
    }

    public double armorAppearSeconds() {
      return armorAppearSeconds;
    }

    public double lockSeconds() {
      return lockSeconds;
    }
  }

  private HenshinTimingConfig() {
  }

  private static RiderTiming defaultFor(String sourceId) {
    // Only four riders have a fallback here. Any other id, including faiz, kabuto and ryuki, gets
    // an empty animation id and zero times, though those three are normally found in RIDERS first.
    return switch (sourceId.toLowerCase()) {
      case "kuuga" -> KUUGA_DEFAULT;
      case "agito" -> AGITO_DEFAULT;
      case "decade" -> DECADE_DEFAULT;
      case "blade" -> BLADE_DEFAULT;
      default -> new RiderTiming("", 0.0, 0.0);
    };
  }

  private static void ensureLoaded() {
    if (loaded) {
      return;
    }
    synchronized (HenshinTimingConfig.class) {
      if (loaded) {
        return;
      }
      // 先填硬编码默认值，JSON 只补充新骑士。
      RIDERS.put("kuuga", KUUGA_DEFAULT);
      RIDERS.put("agito", AGITO_DEFAULT);
      RIDERS.put("decade", DECADE_DEFAULT);
      RIDERS.put("blade", BLADE_DEFAULT);
      RIDERS.put("faiz", FAIZ_DEFAULT);
      RIDERS.put("kabuto", KABUTO_DEFAULT);
      RIDERS.put("ryuki", RYUKI_DEFAULT);

      Path configPath = FMLPaths.CONFIGDIR.get().resolve(GenericHenshinMod.MODID).resolve(FILE_NAME);
      // Rewrites the file from RIDERS unless it could not be parsed, which keeps the riders it
      // holds. Edits to built-in riders are replaced by their defaults, and non-positive values
      // come back as 0.
      if (!Files.exists(configPath) || loadFromJson(configPath)) {
        writeDefault(configPath); // 写回当前全部骑士时序
      }
      // Set even when loadFromJson failed, so an unreadable file is not read again during this run
      // and the built-in timings stay in effect.
      loaded = true;
      for (Map.Entry<String, RiderTiming> e : RIDERS.entrySet()) {
        RiderTiming t = e.getValue();
        GenericHenshinMod.LOGGER.info(
            "HenshinTimingConfig[{}]: anim={}, armor@{}s ({}t), lock {}s ({}t)",
            e.getKey(),
            t.animationId(),
            t.armorAppearSeconds(),
            t.armorAppearTick(),
            t.lockSeconds(),
            t.lockTicks());
      }
    }
  }

  private static boolean loadFromJson(Path path) {
    try (Reader reader = Files.newBufferedReader(path, StandardCharsets.UTF_8)) {
      Data data = GSON.fromJson(reader, Data.class);
      // A null or empty riders section counts as success, so the caller overwrites the file with
      // the full current map.
      if (data == null || data.riders == null || data.riders.isEmpty()) {
        return true;
      }
      for (Map.Entry<String, RiderData> e : data.riders.entrySet()) {
        RiderData rd = e.getValue();
        if (rd == null) continue;
        // Keys are lower-cased, so "Faiz" in the file collides with the built-in "faiz" and is
        // ignored.
        String key = e.getKey().toLowerCase();
        // 只填补 hardcode 默认里没有的新骑士 key；已存在的 key 不接受外部覆盖。
        if (!RIDERS.containsKey(key)) {
          // An explicit null animation id becomes an empty string, and a zero or negative time is
          // stored as 0.
          RIDERS.put(key, new RiderTiming(
              rd.animation_id == null ? "" : rd.animation_id,
              rd.armor_appear_seconds > 0 ? rd.armor_appear_seconds : 0,
              rd.lock_seconds > 0 ? rd.lock_seconds : 0));
        }
      }
    } catch (Exception e) {
      GenericHenshinMod.LOGGER.error("HenshinTimingConfig: failed to load {}: {}", path, e.toString());
      // Returning false makes ensureLoaded leave the file untouched; any riders put before the
      // exception stay in RIDERS.
      return false;
    }
    return true;
  }

  private static void writeDefault(Path path) {
    try {
      // Creates the mod's config folder when it is missing. A write failure is only logged, and
      // the in-memory timings are still used.
      Files.createDirectories(path.getParent());
      Data data = new Data();
      data.riders = new LinkedHashMap<>();
      for (Map.Entry<String, RiderTiming> e : RIDERS.entrySet()) {
        RiderTiming t = e.getValue();
        RiderData rd = new RiderData();
        rd.animation_id = t.animationId();
        rd.armor_appear_seconds = t.armorAppearSeconds();
        rd.lock_seconds = t.lockSeconds();
        data.riders.put(e.getKey(), rd);
      }
      try (Writer writer = Files.newBufferedWriter(path, StandardCharsets.UTF_8)) {
        GSON.toJson(data, writer);
      }
    } catch (IOException e) {
      GenericHenshinMod.LOGGER.warn("HenshinTimingConfig: cannot write default config: {}", e.toString());
    }
  }

  private static final class Data {
    /**
     * Field names match the JSON keys through Gson's default field naming, and keys absent from
     * the file keep these initial values.
     */
    Map<String, RiderData> riders = new LinkedHashMap<>();
  }

  private static final class RiderData {
    String animation_id = "";
    double armor_appear_seconds = 0;
    double lock_seconds = 0;
  }
}
