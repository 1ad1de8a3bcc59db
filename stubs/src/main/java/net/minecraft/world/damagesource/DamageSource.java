// Stand-in host API (see README).
package net.minecraft.world.damagesource;
import net.minecraft.world.entity.Entity;

public record DamageSource(String type, Entity attacker) {
    public Entity m_7639_() { return attacker; }
}
