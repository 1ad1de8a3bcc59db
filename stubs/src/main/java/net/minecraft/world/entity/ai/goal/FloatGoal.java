// Stand-in host API (see README).
package net.minecraft.world.entity.ai.goal;
import net.minecraft.world.entity.Mob;

/** Swimming is not simulated, so this never runs. */
public class FloatGoal extends Goal {
    public FloatGoal(Mob mob) {}

    @Override
    public boolean m_8036_() { return false; }
}
