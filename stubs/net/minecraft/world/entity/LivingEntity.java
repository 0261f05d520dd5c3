// Stand-in
package net.minecraft.world.entity;
import java.util.*;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.item.ItemStack;
public class LivingEntity extends Entity {
  final Map<EquipmentSlot, ItemStack> equipment = new EnumMap<>(EquipmentSlot.class);
  public final Map<Object, MobEffectInstance> effects = new LinkedHashMap<>();
  public float health = 20;
  public LivingEntity(EntityType type, net.minecraft.world.level.Level level) { super(type, level); }
  public boolean isAlive() { return super.isAlive() && health > 0; }
  /**
   * Takes raw damage and always returns true, unlike the game.
   */
  public boolean hurt(Object source, float amount) { health = Math.max(0, health - amount); return true; }
  public ItemStack getItemBySlot(EquipmentSlot slot) { return equipment.getOrDefault(slot, ItemStack.EMPTY); }
  public void setItemSlot(EquipmentSlot slot, ItemStack stack) { equipment.put(slot, stack); }
  public ItemStack getMainHandItem() { return getItemBySlot(EquipmentSlot.MAINHAND); }
  /**
   * Replaces rather than merges an existing effect.
   */
  public void addEffect(MobEffectInstance effect) { effects.put(effect.getEffect(), effect); }
}
