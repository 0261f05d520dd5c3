// Stand-in: every entity is in reach; sounds and particles print a line.
package net.minecraft.server.level;
import java.util.*;
import java.util.function.Predicate;
import net.minecraft.world.entity.Entity;
public class ServerLevel extends net.minecraft.world.level.Level {
  public final List<Entity> entities = new ArrayList<>();
  final net.minecraft.server.MinecraftServer server;
  public ServerLevel(net.minecraft.server.MinecraftServer server) { this.server = server; }
  /**
   * Game time equals the server tick count here, unlike the game, which keeps it in saved level
   * data.
   */
  public long getGameTime() { return server.getTickCount(); }
  public List<ServerPlayer> players() { return getEntitiesOfClass(ServerPlayer.class, null, player -> true); }
  public <T extends Entity> List<T> getEntitiesOfClass(Class<T> type, net.minecraft.world.phys.AABB box, Predicate<? super T> filter) {
    return entities.stream().filter(type::isInstance).map(type::cast).filter(filter).toList();
  }
  public void playSound(Object player, double x, double y, double z, Object sound, Object source, float volume, float pitch) { System.out.println("[sound] " + sound); }
  public void sendParticles(Object type, double x, double y, double z, int count, double xDist, double yDist, double zDist, double speed) { System.out.println("[particles] " + type); }
}
