// Stand-in
package net.neoforged.neoforge.event.entity.player;
public class AttackEntityEvent extends PlayerEvent implements net.neoforged.bus.api.ICancellableEvent {
  /**
   * The target is not kept.
   */
  public AttackEntityEvent(net.minecraft.world.entity.player.Player player, Object target) { super(player); }
}
