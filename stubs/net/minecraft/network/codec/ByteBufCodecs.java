// Stand-in: plain ints where the game writes VarInts.
package net.minecraft.network.codec;
import io.netty.buffer.ByteBuf;
import static java.nio.charset.StandardCharsets.UTF_8;
public interface ByteBufCodecs {
  StreamCodec<ByteBuf, Integer> VAR_INT = StreamCodec.of(ByteBuf::writeInt, ByteBuf::readInt);
  /**
   * No length limit is checked, unlike the game's codec.
   */
  StreamCodec<ByteBuf, String> STRING_UTF8 = StreamCodec.of((buffer, text) -> buffer.writeInt(text.getBytes(UTF_8).length).writeBytes(text.getBytes(UTF_8)),
      buffer -> buffer.readCharSequence(buffer.readInt(), UTF_8).toString());
}
