// Stand-in
package net.minecraft.world.item;
public record ItemStack(String item) {
  public static final ItemStack EMPTY = new ItemStack("air");
  /**
   * Only the EMPTY instance counts as empty.
   */
  public boolean isEmpty() { return this == EMPTY; }
  public String toString() { return item; }
}
