/*
 * Optional link to the mod with id krc. quickCheck tells whether it is loaded, and
 * getAbilityMeterAttribute looks up krc:ability_meter in the attribute registry, giving null when
 * that attribute is not registered.
 */
package com.example.generichenshin.compat;

import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.world.entity.ai.attributes.*;
import net.neoforged.fml.*;

public final class KrcCompat {
  public static final String MODID = "krc";

  private KrcCompat() {}

  public static boolean quickCheck() { return ModList.get().isLoaded(MODID); }

  public static Holder<Attribute> getAbilityMeterAttribute() { return BuiltInRegistries.ATTRIBUTE.getHolder(ResourceLocation.fromNamespaceAndPath(MODID, "ability_meter")).orElse(null); }
}
