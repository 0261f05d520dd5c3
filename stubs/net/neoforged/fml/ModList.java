// Stand-in
package net.neoforged.fml;
public class ModList {
  static final ModList INSTANCE = new ModList();
  public final java.util.Set<String> mods = new java.util.HashSet<>();
  public static ModList get() { return INSTANCE; }
  /**
   * isLoaded reads only this public set, which starts empty, so it gives false for every mod until
   * a test adds the id; NeoForge answers from the mods it actually loaded.
   */
  public boolean isLoaded(String modId) { return mods.contains(modId); }
}
