/*
 * Tells whether an entity type id such as krc:rider_mob lies in the krc namespace.
 */
package com.example.generichenshin.littlejoys;

import com.example.generichenshin.compat.*;

public final class MobChampionsLink {

  private MobChampionsLink() {}

  public static boolean isKrcMobTypeId(String typeId) { return typeId.startsWith(KrcCompat.MODID + ":"); }
}
