// Stand-in
package net.neoforged.fml;
public class ModLoadingContext {
  static final ModLoadingContext INSTANCE = new ModLoadingContext();
  public static ModLoadingContext get() { return INSTANCE; }
  /**
   * Discards the extension.
   */
  public <T> void registerExtensionPoint(Class<T> point, java.util.function.Supplier<? extends T> extension) {}
}
