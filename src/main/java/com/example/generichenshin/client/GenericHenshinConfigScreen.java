package com.example.generichenshin.client;

import net.minecraft.client.gui.screens.*;

/** Not built: the config screen does not fit the project's size limit; the mod list stays open. */
public final class GenericHenshinConfigScreen {

  private GenericHenshinConfigScreen() {}

  public static Screen create(Screen parent) {
    return parent;
  }
}
