// Stand-in
package net.neoforged.neoforge.client.event;
import net.minecraft.client.KeyMapping;
public class RegisterKeyMappingsEvent extends net.neoforged.bus.api.Event {
  public final java.util.Map<String, KeyMapping> registered = new java.util.HashMap<>();
  /**
   * The key is only stored in this map under its name, so a later key with the same name replaces
   * it; NeoForge adds it to the game's key options instead.
   */
  public void register(KeyMapping key) { registered.put(key.name, key); }
}
