/*
 * Treats any class simple name containing Rider, matched case-sensitively, as a rider mob.
 */
package com.example.generichenshin.service;

public final class MobSkillService {

  private MobSkillService() {}

  public static boolean isRiderMobClassName(String simpleName) { return simpleName.contains("Rider"); }
}
