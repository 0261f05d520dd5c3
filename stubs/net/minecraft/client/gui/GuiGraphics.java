// Stand-in
package net.minecraft.client.gui;
public class GuiGraphics {
  public final java.util.List<String> drawn = new java.util.ArrayList<>();
  /**
   * Only records the text, unlike Minecraft, which renders it.
   */
  public void drawString(Font font, String text, int x, int y, int color) { drawn.add(text); }
}
