// Stand-in host API (see README).
package net.minecraft.world.entity.ai.goal;
import net.minecraft.world.entity.PathfinderMob;

/** Pathfinding is not simulated, so this never runs. */
public class WaterAvoidingRandomStrollGoal extends Goal {
    public WaterAvoidingRandomStrollGoal(PathfinderMob mob, double speed) {}

    @Override
    public boolean m_8036_() { return false; }
}
