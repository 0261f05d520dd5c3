/*
 * Receives client requests on the server and, through enqueueWork, runs them on the main server
 * thread, ignoring any context whose player is not a ServerPlayer. Form switches go to the henshin
 * service. Action strings map to henshin or kick operations, and any non-null Component they
 * return is sent back to the player as a system message.
 */
package com.example.generichenshin.network;

import com.example.generichenshin.decade.DecadeKickController;
import com.example.generichenshin.service.HenshinService;
import com.example.generichenshin.service.KickService;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.neoforged.neoforge.network.handling.IPayloadContext;

public final class ServerPayloadHandler {

    private ServerPayloadHandler() {
    }

    public static void handleFormSwitch(FormSwitchRequestPacket packet, IPayloadContext context) {
        context.enqueueWork(() -> {
            if (context.player() instanceof ServerPlayer player) {
                HenshinService.handleSwitchRequest(player, packet.formId());
            }
        });
    }

    public static void handleAction(ActionRequestPacket packet, IPayloadContext context) {
        context.enqueueWork(() -> {
            if (context.player() instanceof ServerPlayer player) {
                Component msg = switch (packet.action()) {
                    case "transform" -> HenshinService.transform(player);
                    case "save" -> HenshinService.saveWeapons(player);
                    case "kickmode" -> KickService.toggleKickMode(player);
                    case "punch" -> KickService.doPunch(player);
                    case "kick" -> {
                        // Decade 控制器接管时不再执行普通踢击，也不发消息。
                        if (DecadeKickController.tryKick(player)) {
                            yield null;
                        }
                        yield KickService.doKick(player);
                    }
                    // Unknown action strings yield null, so nothing runs and no message is sent.
                    default -> null;
                };
                if (msg != null) {
                    player.sendSystemMessage(msg);
                }
            }
        });
    }
}
