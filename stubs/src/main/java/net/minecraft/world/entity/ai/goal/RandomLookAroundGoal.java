// Stand-in host API (see README).
package net.minecraft.world.entity.ai.goal;
import net.minecraft.world.entity.Mob;

/** Looking is not simulated, so this never runs. */
public class RandomLookAroundGoal extends Goal {
    public RandomLookAroundGoal(Mob mob) {}

    @Override
    public boolean m_8036_() { return false; }
}
