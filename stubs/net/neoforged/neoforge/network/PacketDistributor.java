// Stand-in
package net.neoforged.neoforge.network;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.world.entity.player.Player;
public class PacketDistributor {
  public static final java.util.Map<Object, java.util.function.BiConsumer<CustomPacketPayload, Player>> CHANNELS = new java.util.HashMap<>();
  /**
   * Delivers at once, in this process, to the registered handler.
   */
  public static void sendToServer(CustomPacketPayload payload) { CHANNELS.get(payload.type()).accept(payload, net.minecraft.client.Minecraft.getInstance().player); }
  public static void sendToPlayersInDimension(net.minecraft.server.level.ServerLevel level, CustomPacketPayload payload) { level.players().forEach(player -> CHANNELS.get(payload.type()).accept(payload, player)); }
}
