// Stand-in: the game's start, driven by typed inputs (README.md); RiderMob and krc:ability_meter stand for KRC.
package net.minecraft.client.main;
import java.util.*;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.*;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.client.event.*;
import net.neoforged.neoforge.client.gui.VanillaGuiLayers;
import net.neoforged.neoforge.event.entity.EntityAttributeModificationEvent;
import static net.minecraft.core.Registry.register;
import static net.minecraft.core.registries.BuiltInRegistries.*;
import static net.minecraft.resources.ResourceLocation.fromNamespaceAndPath;
import static net.neoforged.neoforge.common.NeoForge.EVENT_BUS;
public class Main {
  public static class RiderMob {}
  public static final EntityType RIDER_MOB = new EntityType(RiderMob.class);
  public static final List<LivingEntity> mobs = new ArrayList<>();
  public static EntityAttributeModificationEvent attributes;
  static RegisterKeyMappingsEvent keys;
  static RegisterGuiLayersEvent layers;
  static MinecraftServer server;
  static ServerPlayer player;

  /**
   * Unlike the game's own main, which starts the client from launch arguments, this one boots
   * in-process and then runs text commands from standard input until the player quits.
   */
  public static void main(String[] args) {
    boot(!Boolean.getBoolean("noKrc"));
    for (Scanner in = new Scanner(System.in); !player.removed && in.hasNextLine(); ) input(in.nextLine());
  }

  /**
   * The game's Main has no such method. Here boot posts the mod's registration and setup events
   * itself on a fresh mod bus, then makes a server, one player and two mobs.
   */
  public static void boot(boolean krc) {
    System.setProperty("org.slf4j.simpleLogger.logFile", "System.out");
    if (krc) {
      net.neoforged.fml.ModList.get().mods.add("krc");
      register(ATTRIBUTE, fromNamespaceAndPath("krc", "ability_meter"), new net.minecraft.world.entity.ai.attributes.Attribute());
      register(ENTITY_TYPE, fromNamespaceAndPath("krc", "rider_mob"), RIDER_MOB);
    }
    register(ENTITY_TYPE, fromNamespaceAndPath("minecraft", "zombie"), EntityType.ZOMBIE);
    net.neoforged.bus.api.IEventBus modBus = net.neoforged.bus.api.BusBuilder.builder().build();
    net.neoforged.fml.loading.FMLEnvironment.dist = net.neoforged.api.distmarker.Dist.CLIENT;
    new com.example.generichenshin.GenericHenshinMod(modBus);
    attributes = modBus.post(new EntityAttributeModificationEvent());
    modBus.post(new net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent());
    keys = modBus.post(new RegisterKeyMappingsEvent());
    modBus.post(new net.neoforged.fml.event.lifecycle.FMLClientSetupEvent());
    layers = modBus.post(new RegisterGuiLayersEvent());
    server = new MinecraftServer();
    EVENT_BUS.post(new net.neoforged.neoforge.event.server.ServerStartingEvent());
    server.overworld().entities.add(Minecraft.getInstance().player = player = new ServerPlayer(server));
    for (EntityType type : List.of(krc ? RIDER_MOB : EntityType.ZOMBIE, EntityType.ZOMBIE)) {
      mobs.add(new LivingEntity(type, server.overworld()));
      mobs.get(mobs.size() - 1).position = new Vec3(0.5 + mobs.size() / 2.0, 0, 0);
    }
    server.overworld().entities.addAll(mobs);
  }

  public static void input(String line) {
    String[] word = (line + " 1").split(" ");
    String out = "";
    try {
      switch (word[0]) {
        case "key" -> keys.registered.get("key.generic_henshin." + word[1]).clickCount++;
        case "attack" -> player.attack(mobs.get(Integer.parseInt(word[1]) - 1));
        case "tick" -> {
          for (int i = Integer.parseInt(word[1]); i > 1; i--) input("tick");
          player.onGround = true;
          server.tickServer();
        }
        case "equip" -> player.setItemSlot(EquipmentSlot.valueOf(word[1].toUpperCase()), word[2].equals("empty") ? ItemStack.EMPTY : new ItemStack(word[2]));
        case "jump" -> player.onGround = false;
        case "look" -> {
          for (EquipmentSlot slot : EquipmentSlot.values()) out += slot + "=" + player.getItemBySlot(slot) + " ";
          out += "effects=" + player.effects.values();
          for (LivingEntity mob : mobs) out += "\n" + ENTITY_TYPE.getKey(mob.type) + " health=" + mob.health + " motion=" + mob.deltaMovement + " meter=" + attributes.added.getOrDefault(mob.type, Map.of()).values();
        }
        case "hud" -> {
          RenderGuiLayerEvent.Pre crosshair = new RenderGuiLayerEvent.Pre();
          crosshair.name = VanillaGuiLayers.CROSSHAIR;
          out = "crosshair " + (EVENT_BUS.post(crosshair).isCanceled() ? "hidden" : "shown");
          GuiGraphics graphics = new GuiGraphics();
          layers.layers.forEach(layer -> layer.render(graphics, null));
          out += ", drawn " + graphics.drawn;
        }
        case "quit" -> EVENT_BUS.post(new net.neoforged.neoforge.event.entity.player.PlayerEvent.PlayerLoggedOutEvent(player)).getEntity().removed = true;
        default -> throw new IllegalArgumentException("Unknown input: " + line);
      }
    } catch (IllegalArgumentException e) {
      out = e.getMessage();
    }
    // Key and tick inputs each post one ClientTickEvent.Post, unlike the game, whose client ticks
    // at a fixed rate.
    if (word[0].matches("key|tick")) EVENT_BUS.post(new ClientTickEvent.Post());
    if (!out.isEmpty()) System.out.println("[" + word[0] + "] " + out);
  }
}
