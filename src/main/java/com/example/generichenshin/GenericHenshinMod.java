/*
 * Boots the mod. The constructor subscribes the mod's static event-handler classes to the game
 * event bus and hooks attribute and network-payload setup onto the mod bus. On the physical client
 * only, it also adds key mappings, client setup, HUD layers, client game events and a config
 * screen. After logging whether KRC was detected, it hands the mod bus to the combat service. The
 * attribute hook gives the KRC ability-meter attribute to each entity type recognised as a rider
 * mob, either by registry id or by base class name.
 */
package com.example.generichenshin;

import com.example.generichenshin.client.ClientGameEvents;
import com.example.generichenshin.client.ClientHudOverlay;
import com.example.generichenshin.client.ClientRegistration;
import com.example.generichenshin.client.GenericHenshinConfigScreen;
import com.example.generichenshin.command.HenshinCommands;
import com.example.generichenshin.compat.KrcCompat;
import com.example.generichenshin.config.HenshinConfig;
import com.example.generichenshin.kabuto.KabutoSkillService;
import com.example.generichenshin.kabuto.KabutoTuningConfig;
import com.example.generichenshin.kabuto.TimeStopService;
import com.example.generichenshin.littlejoys.MobChampionsLink;
import com.example.generichenshin.network.NetworkHandler;
import com.example.generichenshin.service.HenshinService;
import com.example.generichenshin.service.KickService;
import com.example.generichenshin.service.MightyCombatService;
import com.example.generichenshin.service.MobSkillService;
import com.example.generichenshin.service.PenaltyService;

import net.minecraft.core.Holder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModLoadingContext;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.loading.FMLEnvironment;
import net.neoforged.neoforge.client.gui.IConfigScreenFactory;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.EntityAttributeModificationEvent;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Mod(GenericHenshinMod.MODID)
public final class GenericHenshinMod {

    public static final String MODID = "generic_henshin";
    public static final String COMMAND = "generic_henshin";
    public static final Logger LOGGER = LoggerFactory.getLogger(MODID);

    public GenericHenshinMod(IEventBus modEventBus) {
        // Passing a Class registers that class's static subscriber methods, so no handler instance
        // is created for any of these services.
        NeoForge.EVENT_BUS.register(HenshinCommands.class);
        NeoForge.EVENT_BUS.register(HenshinService.class);
        NeoForge.EVENT_BUS.register(KickService.class);
        NeoForge.EVENT_BUS.register(PenaltyService.class);
        NeoForge.EVENT_BUS.register(HenshinConfig.class);
        NeoForge.EVENT_BUS.register(KabutoSkillService.class);
        NeoForge.EVENT_BUS.register(TimeStopService.class);
        NeoForge.EVENT_BUS.register(KabutoTuningConfig.class);

        modEventBus.addListener(GenericHenshinMod::onEntityAttributeModification);
        modEventBus.addListener(NetworkHandler::registerPayloads);

        // Client-only classes are referenced only inside this branch, so a dedicated server never
        // has to load them.
        if (FMLEnvironment.dist == Dist.CLIENT) {
            modEventBus.addListener(ClientRegistration::registerKeyMappings);
            modEventBus.addListener(ClientRegistration::onClientSetup);
            modEventBus.addListener(ClientHudOverlay::onRegisterGuiLayers);
            NeoForge.EVENT_BUS.register(ClientGameEvents.class);
            NeoForge.EVENT_BUS.register(ClientHudOverlay.class);
            // The supplier returns a factory that ignores the mod container and builds the config
            // screen with the previous screen as its parent.
            ModLoadingContext.get().registerExtensionPoint(
                    IConfigScreenFactory.class,
                    () -> (container, parent) -> GenericHenshinConfigScreen.create(parent));
        }

        LOGGER.info("Generic Henshin loaded. KRC present: {}", KrcCompat.quickCheck());

        MightyCombatService.init(modEventBus);
    }

    /** 给所有 KRC rider mob 类型注册 ABILITY_METER */
    private static void onEntityAttributeModification(EntityAttributeModificationEvent event) {
        Holder<Attribute> meter = KrcCompat.getAbilityMeterAttribute();
        // Without the attribute holder nothing can be added, so all rider mob types are left
        // without a meter and the event handler returns quietly after the warning.
        if (meter == null) {
            LOGGER.warn("Rider mob skill: KRC ABILITY_METER attribute not found, mob skills may not work.");
            return;
        }

        int count = 0;
        for (EntityType type : BuiltInRegistries.ENTITY_TYPE) {
            ResourceLocation key = BuiltInRegistries.ENTITY_TYPE.getKey(type);
            // 按实体 ID 或类名判定是否为 rider mob
            boolean isKrcId = MobChampionsLink.isKrcMobTypeId(key.toString());
            // The class check uses the simple name of the entity's base class, so a type can
            // qualify even when its id is not in the KRC list.
            boolean isByClassName = MobSkillService.isRiderMobClassName(type.getBaseClass().getSimpleName());
            if (!isKrcId && !isByClassName) continue;
            // 300.0 becomes the meter's default base value for that type, and count includes only
            // types that passed at least one check.
            event.add(type, meter, 300.0);
            count++;
        }
        LOGGER.info("Rider mob skill: added ABILITY_METER to {} KRC rider mob types.", count);
    }
}
