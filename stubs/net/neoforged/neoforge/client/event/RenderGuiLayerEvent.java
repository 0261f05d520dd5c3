// Stand-in
package net.neoforged.neoforge.client.event;
public abstract class RenderGuiLayerEvent extends net.neoforged.bus.api.Event {
  public net.minecraft.resources.ResourceLocation name;
  /**
   * name stays null until a test sets it, while NeoForge always gives the layer being drawn.
   */
  public net.minecraft.resources.ResourceLocation getName() { return name; }
  public static class Pre extends RenderGuiLayerEvent implements net.neoforged.bus.api.ICancellableEvent {}
}
