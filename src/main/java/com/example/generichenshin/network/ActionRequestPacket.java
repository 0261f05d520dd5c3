/*
 * Client-to-server payload carrying one action word, such as punch or kick, encoded as a UTF-8
 * string under the action_request id. NetworkHandler routes it to
 * ServerPayloadHandler.handleAction.
 */
package com.example.generichenshin.network;

import com.example.generichenshin.*;

import io.netty.buffer.*;
import net.minecraft.network.codec.*;
import net.minecraft.network.protocol.common.custom.*;
import net.minecraft.resources.*;

public record ActionRequestPacket(String action) implements CustomPacketPayload {
  public static final Type<ActionRequestPacket> TYPE = new Type<>(ResourceLocation.fromNamespaceAndPath(GenericHenshinMod.MODID, "action_request"));
  public static final StreamCodec<ByteBuf, ActionRequestPacket> STREAM_CODEC = StreamCodec.composite(ByteBufCodecs.STRING_UTF8, ActionRequestPacket::action, ActionRequestPacket::new);

  @Override
  public Type<ActionRequestPacket> type() {
    return TYPE;
  }
}
