// Stand-in host API (see README).
package net.minecraft.world.level.entity;
public interface LevelEntityGetter<T> {
    Iterable<T> m_142273_();
}
