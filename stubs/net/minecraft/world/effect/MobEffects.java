// Stand-in
package net.minecraft.world.effect;
/**
 * Here both effects are plain strings, while Minecraft gives them as effect holders.
 */
public class MobEffects { public static final String MOVEMENT_SLOWDOWN = "slowness", WEAKNESS = "weakness"; }
