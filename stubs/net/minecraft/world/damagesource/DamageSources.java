// Stand-in
package net.minecraft.world.damagesource;
/**
 * Returns the player itself, not a damage source.
 */
public class DamageSources { public Object playerAttack(Object player) { return player; } }
