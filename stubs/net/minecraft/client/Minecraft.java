// Stand-in
package net.minecraft.client;
public class Minecraft {
  static final Minecraft INSTANCE = new Minecraft();
  public final net.minecraft.client.gui.Font font = new net.minecraft.client.gui.Font();
  public net.minecraft.world.entity.player.Player player;
  public static Minecraft getInstance() { return INSTANCE; }
}
