// Stand-in
package net.minecraft.server.level;
public class ServerPlayer extends net.minecraft.world.entity.player.Player {
  public ServerPlayer(net.minecraft.server.MinecraftServer server) { super(server.overworld()); }
  public ServerLevel serverLevel() { return (ServerLevel) level(); }
  /**
   * Prints instead of sending to the client.
   */
  public void sendSystemMessage(net.minecraft.network.chat.Component message) { System.out.println("[chat] " + message.getString()); }
}
