/*
 * Keeps per-player state in concurrent maps keyed by UUID: the picked form, the worn form, a kit
 * per form and a lock end time. A henshin broadcasts the form's animation and slows and locks the
 * player for its lock ticks. It then leaves the armor swap to MightyCombatService.DELAYED, which
 * marks the player transformed when it runs.
 */
package com.example.generichenshin.service;

import com.example.generichenshin.config.*;
import com.example.generichenshin.network.*;

import java.util.*;
import java.util.concurrent.*;

import net.minecraft.network.chat.*;
import net.minecraft.server.level.*;
import net.minecraft.world.effect.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.item.*;
import net.neoforged.bus.api.*;
import net.neoforged.neoforge.event.entity.player.*;
import net.neoforged.neoforge.network.*;

/** Saving, the henshin and its release each swap the six equipment slots with the form's kit. */
public final class HenshinService {
  private static final Map<UUID, String> FORMS = new ConcurrentHashMap<>();
  private static final Map<UUID, Map<String, Map<EquipmentSlot, ItemStack>>> KITS = new ConcurrentHashMap<>();
  private static final Map<UUID, String> TRANSFORMED = new ConcurrentHashMap<>();
  /** Game time at which each player's henshin lock ends. */
  private static final Map<UUID, Long> LOCKED_UNTIL = new ConcurrentHashMap<>();

  private HenshinService() {}

  public static void handleSwitchRequest(ServerPlayer player, String formId) {
    // Ids are matched lowercased, so NoSuch is checked as nosuch, and an unknown id keeps the
    // earlier pick.
    String id = formId.toLowerCase();
    boolean known = HenshinTimingConfig.all().containsKey(id);
    if (known) FORMS.put(player.getUUID(), id);
    player.sendSystemMessage(Component.literal((known ? "Form: " : "Unknown form: ") + id));
  }

  public static Component saveWeapons(ServerPlayer player) {
    if (isTransformed(player)) return Component.literal("Release the henshin first");
    boolean empty = true;
    for (EquipmentSlot slot : EquipmentSlot.values()) empty &= player.getItemBySlot(slot).isEmpty();
    if (empty) return Component.literal("Nothing to save");
    // This is a swap, not an overwrite. With helmet a in the kit and b worn, the player gets a
    // back, the kit keeps b and the count is 1.
    return Component.literal("Saved " + swapKit(player, formOf(player)) + " items for " + formOf(player));
  }

  public static Component transform(ServerPlayer player) {
    // The form is read before the removal below because formOf prefers the worn form, and the
    // release must swap back that form's kit.
    String form = formOf(player);
    if (TRANSFORMED.remove(player.getUUID()) != null) {
      swapKit(player, form);
      return Component.literal("Henshin released");
    }
    // This is reached only when not transformed. A second press before the armor appears lands
    // here, but once the armor is on, a press releases it even inside the lock.
    if (isLocked(player)) return Component.literal("Henshin in progress");
    // allMatch is true on an empty map, so a form never saved counts as having no gear.
    if (kit(player, form).values().stream().allMatch(ItemStack::isEmpty)) return Component.literal("No saved gear for " + form);
    HenshinTimingConfig.RiderTiming timing = HenshinTimingConfig.rider(form);
    PacketDistributor.sendToPlayersInDimension(player.serverLevel(), new PlayerAnimationPacket(player.getId(), timing.animationId()));
    player.addEffect(new MobEffectInstance(MobEffects.MOVEMENT_SLOWDOWN, timing.lockTicks()));
    // At game time 1000 with 41 lock ticks this stores 1041, so isLocked holds through time 1040.
    LOCKED_UNTIL.put(player.getUUID(), player.serverLevel().getGameTime() + timing.lockTicks());
    // The armor appears partway through the animation, unless the player has left or died by then.
    MightyCombatService.DELAYED.put(() -> {
      if (player.isRemoved() || !player.isAlive()) return;
      // Uses the form captured at the press, so a form switch during the wait does not change
      // which kit is worn.
      swapKit(player, form);
      TRANSFORMED.put(player.getUUID(), form);
    }, timing.armorAppearTick());
    return Component.literal("Henshin: " + form);
  }

  public static String formOf(ServerPlayer player) { return TRANSFORMED.getOrDefault(player.getUUID(), FORMS.getOrDefault(player.getUUID(), "kuuga")); }

  public static boolean isTransformed(ServerPlayer player) { return TRANSFORMED.containsKey(player.getUUID()); }

  /**
   * A player with no entry compares against Long.MIN_VALUE and is never locked.
   */
  public static boolean isLocked(ServerPlayer player) { return LOCKED_UNTIL.getOrDefault(player.getUUID(), Long.MIN_VALUE) > player.serverLevel().getGameTime(); }

  @SubscribeEvent
  public static void onPlayerLoggedOut(PlayerEvent.PlayerLoggedOutEvent event) {
    // Forms, kits and the transformed flag stay keyed by UUID across logout.
    LOCKED_UNTIL.remove(event.getEntity().getUUID());
    MightyCombatService.clear(event.getEntity().getUUID());
  }

  private static Map<EquipmentSlot, ItemStack> kit(ServerPlayer player, String form) {
    return KITS.computeIfAbsent(player.getUUID(), id -> new ConcurrentHashMap<>()).computeIfAbsent(form, f -> new EnumMap<>(EquipmentSlot.class));
  }

  /** Returns how many items went into the kit. */
  private static int swapKit(ServerPlayer player, String form) {
    Map<EquipmentSlot, ItemStack> kit = kit(player, form);
    int stored = 0;
    for (EquipmentSlot slot : EquipmentSlot.values()) {
      // The worn stack is read before setItemSlot replaces it. A slot never stored hands over
      // EMPTY.
      ItemStack worn = player.getItemBySlot(slot);
      player.setItemSlot(slot, kit.getOrDefault(slot, ItemStack.EMPTY));
      kit.put(slot, worn);
      if (!worn.isEmpty()) stored++;
    }
    return stored;
  }
}
