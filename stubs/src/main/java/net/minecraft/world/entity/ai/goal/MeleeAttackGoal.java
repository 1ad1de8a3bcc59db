// Stand-in host API (see README).
package net.minecraft.world.entity.ai.goal;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.PathfinderMob;

/** Pathfinding is not simulated: hits the target once a second while it is within two blocks. */
public class MeleeAttackGoal extends Goal {
    private final PathfinderMob mob;
    private int cooldown;

    public MeleeAttackGoal(PathfinderMob mob, double speed, boolean followUnseen) { this.mob = mob; }

    @Override
    public boolean m_8036_() { return mob.m_5448_() != null && !mob.m_5448_().m_21224_(); }

    @Override
    public void m_8037_() {
        LivingEntity target = mob.m_5448_();
        double dx = target.m_20185_() - mob.m_20185_(), dy = target.m_20186_() - mob.m_20186_(), dz = target.m_20189_() - mob.m_20189_();
        if (cooldown > 0) cooldown--;
        else if (dx * dx + dy * dy + dz * dz <= 4.0 && mob.m_7327_(target)) cooldown = 20;
    }
}
