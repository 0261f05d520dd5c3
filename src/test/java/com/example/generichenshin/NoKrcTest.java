package com.example.generichenshin;

import net.minecraft.client.main.Main;
import org.junit.jupiter.api.*;

class NoKrcTest {
  @Test
  void bootWithoutKrcAndHudOffInFile() throws Exception {
    JobsTest.expect(JobsTest.boot(false) + JobsTest.type("hud"), "KRC present: false", "KRC ABILITY_METER attribute not found", "drawn []");
    Assertions.assertTrue(Main.attributes.added.isEmpty());
  }
}
