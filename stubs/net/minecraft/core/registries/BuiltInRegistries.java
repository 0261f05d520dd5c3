// Stand-in
package net.minecraft.core.registries;
import net.minecraft.core.Registry;
public class BuiltInRegistries {
  public static final Registry<net.minecraft.world.entity.EntityType> ENTITY_TYPE = new Registry<>();
  public static final Registry<net.minecraft.world.entity.ai.attributes.Attribute> ATTRIBUTE = new Registry<>();
}
