// Stand-in host API (see README).
package net.minecraft.world.entity.ai.goal.target;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.goal.Goal;

/** Targets whoever last hurt the mob. */
public class HurtByTargetGoal extends Goal {
    private final PathfinderMob mob;

    public HurtByTargetGoal(PathfinderMob mob, Class<?>... ignored) { this.mob = mob; }

    /**
     * Returns itself without alerting anyone, unlike Minecraft's version.
     */
    public HurtByTargetGoal m_26044_(Class<?>... reinforcements) { return this; }

    @Override
    public boolean m_8036_() { return mob.m_21188_() != null && mob.m_21188_() != mob.m_5448_(); }

    @Override
    public void m_8037_() { mob.m_6710_(mob.m_21188_()); }
}
