package com.example.generichenshin;

import net.minecraft.client.main.Main;
import org.junit.jupiter.api.*;

class NoKrcTest {
  @Test
  void noMeterWithoutKrc() throws Exception {
    JobsTest.expect(JobsTest.boot(false), "KRC present: false", "KRC ABILITY_METER attribute not found");
    Assertions.assertTrue(Main.attributes.added.isEmpty());
  }
}
