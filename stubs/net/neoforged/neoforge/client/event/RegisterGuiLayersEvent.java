// Stand-in
package net.neoforged.neoforge.client.event;
import net.minecraft.client.gui.LayeredDraw;
public class RegisterGuiLayersEvent extends net.neoforged.bus.api.Event {
  public final java.util.List<LayeredDraw.Layer> layers = new java.util.ArrayList<>();
  /**
   * The id is ignored here.
   */
  public void registerAboveAll(net.minecraft.resources.ResourceLocation id, LayeredDraw.Layer layer) { layers.add(layer); }
}
