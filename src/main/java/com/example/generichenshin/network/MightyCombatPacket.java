/*
 * Client-to-server payload holding one action number under the mighty_combat id, written as a
 * VarInt so small values take one byte. ClientMightyCombat sends 1 for the heavy-attack key.
 */
package com.example.generichenshin.network;

import com.example.generichenshin.*;

import io.netty.buffer.*;
import net.minecraft.network.codec.*;
import net.minecraft.network.protocol.common.custom.*;
import net.minecraft.resources.*;

public record MightyCombatPacket(int action) implements CustomPacketPayload {
  public static final Type<MightyCombatPacket> TYPE = new Type<>(ResourceLocation.fromNamespaceAndPath(GenericHenshinMod.MODID, "mighty_combat"));
  public static final StreamCodec<ByteBuf, MightyCombatPacket> STREAM_CODEC = StreamCodec.composite(ByteBufCodecs.VAR_INT, MightyCombatPacket::action, MightyCombatPacket::new);

  @Override
  public Type<MightyCombatPacket> type() {
    return TYPE;
  }
}
