// Stand-in
package net.minecraft.world.entity;
public record EntityType(Class<?> getBaseClass) { public static final EntityType ZOMBIE = new EntityType(LivingEntity.class); }
