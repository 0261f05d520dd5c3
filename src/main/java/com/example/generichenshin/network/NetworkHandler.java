/*
 * Registers the mod's payload channels under version "1". Form and action requests go to
 * ServerPayloadHandler on the server, and animation broadcasts go to PlayerAnimationClient on the
 * client.
 */
package com.example.generichenshin.network;

import com.example.generichenshin.*;
import com.example.generichenshin.client.*;

import net.neoforged.neoforge.network.event.*;
import net.neoforged.neoforge.network.registration.*;

/** MightyCombatPacket is registered by MightyCombatService. */
public final class NetworkHandler {

  private NetworkHandler() {}

  public static void registerPayloads(RegisterPayloadHandlersEvent event) {
    // Both sides must register the same version string for the connection to accept these
    // payloads.
    PayloadRegistrar registrar = event.registrar(GenericHenshinMod.MODID).versioned("1");
    registrar.playToServer(FormSwitchRequestPacket.TYPE, FormSwitchRequestPacket.STREAM_CODEC, ServerPayloadHandler::handleFormSwitch);
    registrar.playToServer(ActionRequestPacket.TYPE, ActionRequestPacket.STREAM_CODEC, ServerPayloadHandler::handleAction);
    registrar.playToClient(PlayerAnimationPacket.TYPE, PlayerAnimationPacket.STREAM_CODEC, PlayerAnimationClient::handle);
  }
}
