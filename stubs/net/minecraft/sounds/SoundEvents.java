// Stand-in
package net.minecraft.sounds;
/**
 * Here GENERIC_EXPLODE is a plain string, not a sound event as in Minecraft.
 */
public class SoundEvents { public static final String GENERIC_EXPLODE = "entity.generic.explode"; }
