/*
 * Drives the mod end to end through the Main test driver. boot writes both config files into a
 * fresh temp game folder and starts the game, type feeds comma-separated inputs and returns the
 * output printed since its last call, and expect finds the expected parts in order. Every row of
 * jobs.txt runs in the single world booted with krc present before all tests.
 */
package com.example.generichenshin;

import static org.junit.jupiter.api.Assertions.*;

import com.example.generichenshin.client.*;
import com.example.generichenshin.config.*;
import com.example.generichenshin.network.*;
import java.io.*;
import java.nio.file.*;
import net.minecraft.client.main.Main;
import net.minecraft.core.registries.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.phys.*;
import net.neoforged.neoforge.network.*;
import org.junit.jupiter.api.*;
import org.junit.jupiter.params.*;
import org.junit.jupiter.params.aggregator.*;
import org.junit.jupiter.params.provider.*;

/** Types jobs.txt into the start; one world for all jobs. */
class JobsTest {
  static final ByteArrayOutputStream OUT = new ByteArrayOutputStream();
  static Path config;
  static String log;

  /** Another mod's rider mob, known by its class name only. */
  interface StoneRider {
  }

  static String boot(boolean krc) throws IOException {
    // Creates target/game<random>/config/generic_henshin, and gameDir is set two levels up to the
    // game folder.
    config = Files.createDirectories(Files.createTempDirectory(Files.createDirectories(Path.of("target")), "game").resolve("config/generic_henshin"));
    System.setProperty("gameDir", config.getParent().getParent().toString());
    // With krc, Den_O is added (looked up later as den_o) and kuuga's lock is changed. Without
    // krc, NoKrcTest expects this text unchanged after boot.
    Files.writeString(config.resolve("henshin_timing.json"), krc ? "{'riders': {'Den_O': {'animation_id': 'den', 'armor_appear_seconds': 1.5, 'lock_seconds': 2.04}, 'kuuga': {'lock_seconds': 9}}}" : "{'riders': {'den_o': {}}");
    Files.writeString(config.resolve("henshin.json"), "{'show_hud': " + krc + ", 'penalty_enabled': " + krc + "}");
    System.setOut(new PrintStream(OUT, true));
    Main.boot(krc);
    return type("");
  }

  /** Types comma-separated lines; "@form x" presses the form key up to x. */
  static String type(String lines) {
    for (String line : lines.replace("@armor", "equip head a,equip chest b,equip legs c,equip feet d").split(",")) {
      while (line.startsWith("@form ") && !line.endsWith(ClientGameEvents.selectedForm())) Main.input("key form");
      if (!line.isEmpty() && !line.startsWith("@")) Main.input(line);
    }
    String out = OUT.toString();
    OUT.reset();
    return out;
  }

  /** Each part follows the one before; "!x": no x after the one before. */
  static void expect(String output, String... parts) {
    int at = 0;
    for (String part : parts) {
      // The negative check starts at the previous match's start, not after its end.
      if (part.startsWith("!")) assertFalse(output.indexOf(part.substring(1), at) >= 0, part + " in:\n" + output);
      else assertTrue((at = output.indexOf(part, at)) >= 0, part + " missing from:\n" + output);
    }
  }

  @BeforeAll
  static void start() throws Exception {
    // Registered before boot, this type's simple name contains Rider while its namespace is other,
    // not krc.
    net.minecraft.core.Registry.register(BuiltInRegistries.ENTITY_TYPE, net.minecraft.resources.ResourceLocation.fromNamespaceAndPath("other", "stone_rider"), new EntityType(StoneRider.class));
    log = boot(true);
  }

  /** Bare slots, unhurt mobs, no lock or cooldown. */
  @BeforeEach
  void fresh() {
    type("equip head empty,equip chest empty,equip legs empty,equip feet empty,equip mainhand empty,tick 500");
    Main.mobs.forEach(mob -> { mob.health = 20; mob.deltaMovement = Vec3.ZERO; });
  }

  @ParameterizedTest(name = "{0}")
  @CsvFileSource(resources = "/jobs.txt", delimiter = '|')
  void job(ArgumentsAccessor line) {
    // @henshin x becomes picking x, equipping the four pieces, saving, transforming and 100 ticks.
    // Column 0 only names the case.
    String inputs = String.valueOf(line.getString(1)).replaceAll("@henshin (\\w+)", "@form $1,@armor,key save,key transform,tick 100");
    // An empty input column reads as "null" through String.valueOf, and such rows are checked
    // against the boot log.
    expect(inputs.equals("null") ? log : type(inputs), line.toList().subList(2, line.size()).toArray(new String[0]));
  }

  @Test
  void ridersAddedInTheTimingsFile() throws Exception {
    // The 2.04 lock seconds written by boot give 41 ticks.
    assertEquals(41, HenshinTimingConfig.rider("den_o").lockTicks());
    expect(Files.readString(config.resolve("henshin_timing.json")), "kuuga.henshin", "4.25", "agito", "decade", "blade", "faiz", "kabuto", "ryuki", "den_o");
  }

  @Test
  void packetsCrossAsBytes() {
    PacketDistributor.sendToServer(new FormSwitchRequestPacket("NoSuch"));
    // The reply shows the server lowercased the id before rejecting it.
    expect(type(""), "[chat] Unknown form: nosuch");
  }

  @Test
  void comboSparesPaintings() {
    // A plain Entity, not a LivingEntity, in the same level must survive an attack and three
    // ticks.
    Entity painting = new Entity(null, Main.mobs.get(0).level());
    ((net.minecraft.server.level.ServerLevel) painting.level()).entities.add(painting);
    type("@armor,attack 1,tick 3");
    assertFalse(painting.isRemoved());
  }
}
