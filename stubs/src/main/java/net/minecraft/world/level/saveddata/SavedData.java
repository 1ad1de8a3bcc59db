// Stand-in host API (see README).
package net.minecraft.world.level.saveddata;
import net.minecraft.nbt.CompoundTag;

/** Nothing is written to disk here, so marking dirty has no effect. */
public abstract class SavedData {
    public abstract CompoundTag m_7176_(CompoundTag tag);

    public void m_77762_() {}
}
