// Stand-in
package net.minecraft.client;
public class KeyMapping {
  public final String name;
  public int clickCount;
  /**
   * Key code and category are ignored, unlike Minecraft, which keeps both.
   */
  public KeyMapping(String name, int keyCode, String category) { this.name = name; }
  public boolean consumeClick() { return clickCount > 0 && clickCount-- > 0; }
}
