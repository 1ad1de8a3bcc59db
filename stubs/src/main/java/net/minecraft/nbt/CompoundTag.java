// Stand-in host API (see README).
package net.minecraft.nbt;
import java.util.HashMap;
import java.util.Map;

/**
 * Only booleans can be stored.
 */
public class CompoundTag {
    private final Map<String, Object> tags = new HashMap<>();

    public void m_128379_(String key, boolean value) { tags.put(key, value); }
    public boolean m_128471_(String key) { return tags.get(key) instanceof Boolean b && b; }
}
