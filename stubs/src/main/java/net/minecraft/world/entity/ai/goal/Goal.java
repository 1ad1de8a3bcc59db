// Stand-in host API (see README).
package net.minecraft.world.entity.ai.goal;
import java.util.EnumSet;

public abstract class Goal {
    public enum Flag { MOVE, LOOK, JUMP, TARGET }

    private EnumSet<Flag> flags = EnumSet.noneOf(Flag.class);

    public abstract boolean m_8036_();

    public void m_8037_() {}

    /**
     * Never read, so goals sharing a flag still run together.
     */
    public void m_7021_(EnumSet<Flag> flags) { this.flags = flags; }
}
