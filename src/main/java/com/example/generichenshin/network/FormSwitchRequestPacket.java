/*
 * Client-to-server payload with the form id the player picked, encoded as one UTF-8 string.
 * HenshinService.handleSwitchRequest lowercases it and accepts only ids present in the timing
 * config.
 */
package com.example.generichenshin.network;

import com.example.generichenshin.*;

import io.netty.buffer.*;
import net.minecraft.network.codec.*;
import net.minecraft.network.protocol.common.custom.*;
import net.minecraft.resources.*;

public record FormSwitchRequestPacket(String formId) implements CustomPacketPayload {
  public static final Type<FormSwitchRequestPacket> TYPE = new Type<>(ResourceLocation.fromNamespaceAndPath(GenericHenshinMod.MODID, "form_switch_request"));
  public static final StreamCodec<ByteBuf, FormSwitchRequestPacket> STREAM_CODEC = StreamCodec.composite(ByteBufCodecs.STRING_UTF8, FormSwitchRequestPacket::formId, FormSwitchRequestPacket::new);

  @Override
  public Type<FormSwitchRequestPacket> type() {
    return TYPE;
  }
}
