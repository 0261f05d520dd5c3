// Stand-in
package net.minecraft.world.phys;
/**
 * This stub keeps both corners exactly as given, while Minecraft's AABB built from two vectors
 * sorts them so that min lies below max on each axis.
 */
public record AABB(Vec3 min, Vec3 max) {
  public AABB inflate(double size) { return new AABB(min.add(-size, -size, -size), max.add(size, size, size)); }
}
