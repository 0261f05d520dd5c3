// Stand-in
package net.minecraft.world.entity.player;
import net.minecraft.world.entity.*;
import net.neoforged.neoforge.event.entity.player.AttackEntityEvent;
public class Player extends LivingEntity {
  public Player(net.minecraft.world.level.Level level) { super(null, level); }
  /**
   * Always deals 1 damage when not canceled.
   */
  public void attack(Entity target) { if (!net.neoforged.neoforge.common.NeoForge.EVENT_BUS.post(new AttackEntityEvent(this, target)).isCanceled()) target.hurt(this, 1); }
}
