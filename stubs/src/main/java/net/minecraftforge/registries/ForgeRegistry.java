// Stand-in host API (see README).
package net.minecraftforge.registries;
import java.util.Collection;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

/**
 * Unlike Forge's, this also implements the vanilla Registry and keeps a static table of every
 * registry made.
 */
public class ForgeRegistry<V> implements IForgeRegistry<V>, Registry<V> {
    private static final Map<ResourceLocation, ForgeRegistry<?>> ALL = new LinkedHashMap<>();
    private final Map<ResourceLocation, V> values = new LinkedHashMap<>();
    private final Map<V, ResourceLocation> keys = new IdentityHashMap<>();
    @SuppressWarnings("unchecked")
    static <V> ForgeRegistry<V> of(ResourceKey<? extends Registry<V>> key) {
        return (ForgeRegistry<V>) ALL.computeIfAbsent(key.location(), k -> new ForgeRegistry<>());
    }

    static <V> ForgeRegistry<V> of(String name) {
        return of(new ResourceKey<Registry<V>>(Registries.ROOT, new ResourceLocation("minecraft", name)));
    }

    /** Every registry in the order it was made, which is the order the loader fills them. */
    public static Collection<ForgeRegistry<?>> all() { return ALL.values(); }

    void register(ResourceLocation name, V value) {
        if (values.putIfAbsent(name, value) != null) throw new IllegalStateException("Duplicate registration " + name);
        keys.put(value, name);
    }

    @Override
    public V getValue(ResourceLocation key) { return values.get(key); }

    @Override
    public ResourceLocation getKey(V value) { return keys.get(value); }

    @Override
    public Collection<V> getValues() { return values.values(); }
}
