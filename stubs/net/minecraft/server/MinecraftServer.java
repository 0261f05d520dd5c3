// Stand-in
package net.minecraft.server;
public class MinecraftServer {
  final net.minecraft.server.level.ServerLevel level = new net.minecraft.server.level.ServerLevel(this);
  int tickCount;
  public net.minecraft.server.level.ServerLevel overworld() { return level; }
  public int getTickCount() { return tickCount; }
  /**
   * Fires only the Post event, not Pre.
   */
  public void tickServer() {
    tickCount++;
    net.neoforged.neoforge.common.NeoForge.EVENT_BUS.post(new net.neoforged.neoforge.event.tick.ServerTickEvent.Post());
  }
}
