// Stand-in
package net.minecraft.core;
import java.util.*;
import net.minecraft.resources.ResourceLocation;
public class Registry<T> implements Iterable<T> {
  final Map<ResourceLocation, T> entries = new LinkedHashMap<>();
  /**
   * A repeated id overwrites here, unlike the game, which rejects duplicates.
   */
  public static <T> void register(Registry<? super T> registry, ResourceLocation id, T value) { registry.entries.put(id, value); }
  public ResourceLocation getKey(T value) { return entries.keySet().stream().filter(id -> entries.get(id) == value).findFirst().orElse(null); }
  public Optional<Holder<T>> getHolder(ResourceLocation id) { return Optional.ofNullable(entries.get(id)).map(value -> () -> value); }
  public Iterator<T> iterator() { return entries.values().iterator(); }
}
