// Stand-in: a payload crosses a netty buffer to its handler.
package net.neoforged.neoforge.network.registration;
import io.netty.buffer.*;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.neoforged.neoforge.network.handling.IPayloadHandler;
public class PayloadRegistrar {
  /**
   * Ignores the version.
   */
  public PayloadRegistrar versioned(String version) { return this; }
  /**
   * No direction is enforced; server and client payloads register alike.
   */
  public <T extends CustomPacketPayload> PayloadRegistrar playToServer(CustomPacketPayload.Type<T> type, StreamCodec<ByteBuf, T> codec, IPayloadHandler<T> handler) { return playToClient(type, codec, handler); }
  @SuppressWarnings("unchecked")
  public <T extends CustomPacketPayload> PayloadRegistrar playToClient(CustomPacketPayload.Type<T> type, StreamCodec<ByteBuf, T> codec, IPayloadHandler<T> handler) {
    net.neoforged.neoforge.network.PacketDistributor.CHANNELS.put(type, (payload, player) -> {
      ByteBuf buffer = Unpooled.buffer();
      codec.encode(buffer, (T) payload);
      handler.handle(codec.decode(buffer), () -> player);
    });
    return this;
  }
}
