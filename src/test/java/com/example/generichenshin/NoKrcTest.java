/*
 * Boots without krc and with the HUD and penalty off. It checks that the HUD draws nothing, a
 * locked attack brings no weakness, and quitting before the armor appears leaves the head bare. It
 * also checks that no attribute is added and the timing file is not rewritten.
 */
package com.example.generichenshin;

import net.minecraft.client.main.Main;
import org.junit.jupiter.api.*;

class NoKrcTest {
  @Test
  void bootWithoutKrcAndWithHudAndPenaltyOffInTheirFile() throws Exception {
    JobsTest.expect(JobsTest.boot(false) + JobsTest.type("hud,@form ryuki,equip head a,key save,key transform,attack 1,look,quit,tick 40,look"),
        "KRC present: false", "KRC ABILITY_METER attribute not found", "drawn []", "Henshin: ryuki", "!weakness", "health=19.0", "HEAD=air");
    Assertions.assertTrue(Main.attributes.added.isEmpty());
    Assertions.assertEquals("{'riders': {'den_o': {}}", java.nio.file.Files.readString(JobsTest.config.resolve("henshin_timing.json")));
  }
}
