/*
 * Server-to-client payload naming the animation an entity starts, with the entity id as a VarInt
 * and the animation id as a UTF-8 string. HenshinService sends it to every player in the dimension
 * at henshin, and PlayerAnimationClient keeps it for 20 ticks.
 */
package com.example.generichenshin.network;

import com.example.generichenshin.*;

import io.netty.buffer.*;
import net.minecraft.network.codec.*;
import net.minecraft.network.protocol.common.custom.*;
import net.minecraft.resources.*;

public record PlayerAnimationPacket(int entityId, String animation) implements CustomPacketPayload {
  public static final Type<PlayerAnimationPacket> TYPE = new Type<>(ResourceLocation.fromNamespaceAndPath(GenericHenshinMod.MODID, "player_animation"));
  public static final StreamCodec<ByteBuf, PlayerAnimationPacket> STREAM_CODEC = StreamCodec.composite(
      ByteBufCodecs.VAR_INT, PlayerAnimationPacket::entityId, ByteBufCodecs.STRING_UTF8, PlayerAnimationPacket::animation, PlayerAnimationPacket::new);

  @Override
  public Type<PlayerAnimationPacket> type() {
    return TYPE;
  }
}
