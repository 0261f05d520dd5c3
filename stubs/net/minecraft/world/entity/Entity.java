// Stand-in: no physics; every entity faces +x; a non-living one breaks when hurt.
package net.minecraft.world.entity;
import net.minecraft.world.phys.Vec3;
public class Entity {
  static int lastId;
  final int id = ++lastId;
  final java.util.UUID uuid = java.util.UUID.randomUUID();
  public final EntityType type;
  final net.minecraft.world.level.Level level;
  public Vec3 position = Vec3.ZERO, deltaMovement = Vec3.ZERO;
  public boolean onGround = true, removed;
  public Entity(EntityType type, net.minecraft.world.level.Level level) { this.type = type; this.level = level; }
  public int getId() { return id; }
  public java.util.UUID getUUID() { return uuid; }
  public net.minecraft.world.level.Level level() { return level; }
  public Vec3 position() { return position; }
  public Vec3 getLookAngle() { return new Vec3(1, 0, 0); }
  public void push(Vec3 motion) { deltaMovement = deltaMovement.add(motion.x, motion.y, motion.z); }
  public boolean onGround() { return onGround; }
  /**
   * Water is never detected here.
   */
  public boolean isInWater() { return false; }
  /**
   * No entity ever rides anything here.
   */
  public Entity getVehicle() { return null; }
  public boolean isRemoved() { return removed; }
  public boolean isAlive() { return !removed; }
  public boolean hurt(Object source, float amount) { return removed = true; }
  public net.minecraft.world.damagesource.DamageSources damageSources() { return new net.minecraft.world.damagesource.DamageSources(); }
}
