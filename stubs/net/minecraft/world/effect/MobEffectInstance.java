// Stand-in
package net.minecraft.world.effect;
public record MobEffectInstance(Object getEffect, int duration) {
  /**
   * Amplifier and flags are dropped.
   */
  public MobEffectInstance(Object effect, int duration, int amplifier, boolean ambient, boolean visible) { this(effect, duration); }
  public String toString() { return getEffect + " " + duration + "t"; }
}
