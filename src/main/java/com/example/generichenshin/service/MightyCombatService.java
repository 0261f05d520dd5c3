package com.example.generichenshin.service;

import com.example.generichenshin.GenericHenshinMod;
import com.example.generichenshin.client.ClientMightyCombat;
import com.example.generichenshin.client.PlayerAnimationClient;
import com.example.generichenshin.network.MightyCombatPacket;
import com.example.generichenshin.network.PlayerAnimationPacket;

import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.ThrownExperienceBottle;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.loading.FMLEnvironment;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.player.AttackEntityEvent;
import net.neoforged.neoforge.event.tick.ServerTickEvent;
import net.neoforged.neoforge.network.PacketDistributor;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.network.handling.IPayloadContext;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

/**
 * Full-armor, empty-hand (Fist) melee combo.
 * <p>
 * While wearing all four armor pieces and holding nothing in the main hand, attacking an
 * entity (via {@link AttackEntityEvent}) runs a Kuuga-style ground combo, or an aerial kick
 * while airborne. A {@link MightyCombatPacket} with a non-zero action runs the heavy chain.
 */
public final class MightyCombatService {
    /** Multiplier applied to the base damage of every combo hit. */
    private static final float DAMAGE_MULTIPLIER = 1.0F;

    /**
     * Half-width of the hit box in blocks.
     */
    private static final double HIT_RANGE = 1.75;
    /**
     * Distance in blocks that the hit box centre is moved along the look direction.
     */
    private static final double HIT_FORWARD = 0.5;
    /** Idle gap (ticks) after which the combo resets to stage 0. */
    private static final long COMBO_TIMEOUT_TICKS = 60;
    /** Cooldown after each ground combo hit, in ticks. */
    private static final int PUNCH_COOLDOWN = 8;
    /** Cooldown after the opening heavy hit, in ticks. */
    private static final int HEAVY_COOLDOWN = 15;
    /** Cooldown after the follow-up heavy hits, in ticks. */
    private static final int HEAVY_COOLDOWN_CHAIN = 8;
    /** Cooldown after the aerial kick, in ticks. */
    private static final int JUMP_COOLDOWN = 7;

    /**
     * Entries are only removed through clear.
     */
    private static final Map<UUID, ComboState> COMBOS = new ConcurrentHashMap<>();
    /** Work and the ticks left before it runs: a told TickTask runs whenever the server has time. */
    static final Map<Runnable, Integer> DELAYED = new ConcurrentHashMap<>();
    private static boolean initialized = false;

    private MightyCombatService() {}

    /** Standalone launch: registers handlers; on the client side also the client combat and animation handlers. */
    public static void init(IEventBus modBus) {
        if (initialized) return;
        initialized = true;
        NeoForge.EVENT_BUS.register(MightyCombatService.class);
        modBus.addListener(MightyCombatService::registerPayloads);
        if (FMLEnvironment.dist == Dist.CLIENT) {
            NeoForge.EVENT_BUS.register(ClientMightyCombat.class);
            NeoForge.EVENT_BUS.register(PlayerAnimationClient.class);
            GenericHenshinMod.LOGGER.info("MightyCombat: client handlers registered");
        }
        GenericHenshinMod.LOGGER.info("MightyCombat: empty-hand combo system loaded (full armor + empty hand)");
    }

    /** Registers the "play to server" combat request payload. */
    public static void registerPayloads(RegisterPayloadHandlersEvent event) {
        PayloadRegistrar registrar = event.registrar(GenericHenshinMod.MODID).versioned("1");
        registrar.playToServer(MightyCombatPacket.TYPE, MightyCombatPacket.STREAM_CODEC, MightyCombatService::handleRequest);
        GenericHenshinMod.LOGGER.info("MightyCombat: payload registered");
    }

    /**
     * Server-side: attacking any entity while wearing full armor with an empty main hand
     * runs a combo and swallows the attack, so the vanilla hit never happens. This only
     * fires when the player actually left-clicks an entity; attacking blocks is unaffected.
     */
    @SubscribeEvent
    public static void onAttackEntity(AttackEntityEvent event) {
        if (!(event.getEntity() instanceof ServerPlayer player)) return;
        if (!canCombat(player)) return;
        // The attack is cancelled before doCombo checks the cooldown. A click during cooldown is
        // therefore swallowed and deals no damage at all.
        event.setCanceled(true);
        doCombo(player, 0);
    }

    @SubscribeEvent
    public static void onServerTick(ServerTickEvent.Post event) {
        for (Runnable task : DELAYED.keySet()) {
            if (DELAYED.merge(task, -1, Integer::sum) <= 0) {
                DELAYED.remove(task);
                task.run();
            }
        }
    }

    private static void handleRequest(MightyCombatPacket packet, IPayloadContext context) {
        context.enqueueWork(() -> {
            // doCombo rechecks the armor and empty hand, so a packet sent without them does
            // nothing.
            if (context.player() instanceof ServerPlayer player) {
                doCombo(player, packet.action());
            }
        });
    }

    private static boolean canCombat(Player player) {
        return !player.getItemBySlot(EquipmentSlot.HEAD).isEmpty()
                && !player.getItemBySlot(EquipmentSlot.CHEST).isEmpty()
                && !player.getItemBySlot(EquipmentSlot.LEGS).isEmpty()
                && !player.getItemBySlot(EquipmentSlot.FEET).isEmpty()
                && player.getMainHandItem().isEmpty();
    }

    private static void doCombo(ServerPlayer player, int action) {
        if (!canCombat(player)) return;
        long now = player.serverLevel().getGameTime();
        ComboState state = COMBOS.computeIfAbsent(player.getUUID(), id -> new ComboState());
        // On the first action both fields still hold Long.MIN_VALUE, so now minus lastAction wraps
        // to a negative number and no reset happens. That is harmless only because stage already
        // starts at 0. This reset runs before the cooldown check, so a stale combo still resets
        // even when the request is then rejected.
        if (now - state.lastAction > COMBO_TIMEOUT_TICKS) state.stage = 0;
        if (now < state.cooldownUntil) return;

        // Being in water counts as grounded, so swimming attacks use the ground combo.
        boolean airborne = !player.onGround() && !player.isInWater();
        String animation;
        float baseDamage;
        boolean launch;
        int cooldown;
        int hitDelay = 3;

        if (action != 0) {
            // Heavy chain: attack4 -> attack8 -> attack6 (launch) -> attack9.
            switch (state.stage) {
                // The heavy chain shares state.stage with the ground combo. For example, after the
                // first ground jab (stage 1), a heavy request plays attack8 rather than attack4.
                case 0 -> { animation = "kuuga_attack4"; baseDamage = 5; launch = false; cooldown = HEAVY_COOLDOWN; state.stage = 1; }      // slow heavy, spin-up
                case 1 -> { animation = "kuuga_attack8"; baseDamage = 6; launch = false; cooldown = HEAVY_COOLDOWN_CHAIN; state.stage = 2; } // stronger heavy
                case 2 -> { animation = "kuuga_attack6"; baseDamage = 5; launch = true;  cooldown = HEAVY_COOLDOWN_CHAIN; state.stage = 3; } // launch, starts the finisher
                // Stage 3, and any other value, plays the finisher and wraps the chain back to 0.
                default -> { animation = "kuuga_attack9"; baseDamage = 6; launch = false; cooldown = HEAVY_COOLDOWN_CHAIN; state.stage = 0; } // final chop, heavy
            }
            hitDelay = 5;
            // Slowness III for 15 ticks, marked ambient and with particles hidden.
            player.addEffect(new MobEffectInstance(MobEffects.MOVEMENT_SLOWDOWN, 15, 2, true, false));
        } else if (airborne) {
            // Left-click while airborne: forward aerial dropkick (attack5), directional launch.
            animation = "kuuga_attack5"; baseDamage = 5; launch = true; cooldown = JUMP_COOLDOWN; state.stage = 0;
        } else {
            // Ground combo: 1 -> 2 -> 3 -> dragon kick.
            switch (state.stage) {
                case 1 -> { animation = "kuuga_attack2"; baseDamage = 5; launch = false; cooldown = PUNCH_COOLDOWN; state.stage = 2; }   // light neck jab (poked head)
                case 2 -> { animation = "kuuga_attack3"; baseDamage = 5; launch = false; cooldown = PUNCH_COOLDOWN; state.stage = 3; }   // upward round kick
                case 3 -> { animation = "kuuga_attack7"; baseDamage = 6; launch = true;  cooldown = PUNCH_COOLDOWN; state.stage = 0; }   // dragon kick (launch)
                default -> { animation = "kuuga_attack1"; baseDamage = 5; launch = false; cooldown = PUNCH_COOLDOWN; state.stage = 1; } // right jab
            }
        }

        // The cooldown counts from the request, not from when the hit lands. So a heavy hit (delay
        // 5, cooldown 8) can be requested again 3 ticks after it lands.
        state.lastAction = now;
        state.cooldownUntil = now + cooldown;
        sendAnimation(player, animation);

        scheduleHit(player, hitDelay, baseDamage, launch);
    }

    public static void scheduleHit(ServerPlayer player, int delayTicks, float baseDamage, boolean launch) {
        DELAYED.put(() -> {
            // The hit runs delayTicks later, so the player may have left or died by then. The
            // level is also read at run time, not when the hit was queued.
            if (player.isRemoved() || !player.isAlive()) return;
            ServerLevel level = player.serverLevel();
            // The centre sits at foot height, shifted HIT_FORWARD along the look direction.
            // Looking along +x from x=0 gives a centre at x=0.5 and a box from -1.25 to 2.25.
            // Because the look vector is not flattened first, looking up or down shortens the
            // shift.
            Vec3 center = player.position().add(player.getLookAngle().x * HIT_FORWARD, 0.0,
                    player.getLookAngle().z * HIT_FORWARD);
            AABB box = new AABB(center, center).inflate(HIT_RANGE);
            // Hits every living entity in the box, not just the one that was clicked, and that
            // includes other players. The attacker and their vehicle are skipped.
            List<Entity> targets = level.getEntitiesOfClass(Entity.class, box, target ->
                    target instanceof LivingEntity && target != player && target != player.getVehicle()
                            && !(target instanceof ItemEntity)
                            && !(target instanceof ThrownExperienceBottle)
                            && target.isAlive());
            for (Entity target : targets) {
                target.hurt(player.damageSources().playerAttack(player),
                        baseDamage * DAMAGE_MULTIPLIER);
                if (launch) {
                    // The push uses the full look vector, vertical part included, so looking down
                    // pushes the target downward.
                    target.push(player.getLookAngle().scale(1.5));
                }
            }
            if (!targets.isEmpty()) {
                // Passing a null player sends the sound to every nearby player, the attacker
                // included.
                level.playSound(null, center.x, center.y + 1.0, center.z, SoundEvents.GENERIC_EXPLODE,
                        SoundSource.PLAYERS, 0.3F, 1.1F);
                level.sendParticles(ParticleTypes.EXPLOSION, center.x, center.y + 1.0, center.z,
                        1, 0.0, 0.0, 0.0, 0.0);
            }
        }, delayTicks);
    }

    private static void sendAnimation(ServerPlayer player, String name) {
        if (!(player.level() instanceof ServerLevel level)) return;
        PacketDistributor.sendToPlayersInDimension(level,
                new PlayerAnimationPacket(player.getId(), name));
    }

    /** Drops the stored combo state of the given player. */
    public static void clear(UUID playerId) {
        COMBOS.remove(playerId);
    }

    private static final class ComboState {
        int stage;
        long cooldownUntil = Long.MIN_VALUE;
        long lastAction = Long.MIN_VALUE;
    }
}
