// Stand-in
package net.neoforged.neoforge.event.entity;
import java.util.*;
import net.minecraft.world.entity.EntityType;
public class EntityAttributeModificationEvent extends net.neoforged.bus.api.Event {
  public final Map<EntityType, Map<Object, Double>> added = new HashMap<>();
  /**
   * The value is only recorded per entity type and attribute, so a later add for the same pair
   * overwrites it; nothing is applied to a real attribute builder.
   */
  public void add(EntityType type, net.minecraft.core.Holder<?> attribute, double value) { added.computeIfAbsent(type, t -> new HashMap<>()).put(attribute.value(), value); }
}
