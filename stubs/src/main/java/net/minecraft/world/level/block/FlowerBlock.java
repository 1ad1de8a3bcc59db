// Stand-in host API (see README).
package net.minecraft.world.level.block;
import net.minecraft.world.effect.MobEffect;

public class FlowerBlock extends Block {
    private final MobEffect suspiciousStewEffect;
    private final int effectDuration;

    public FlowerBlock(MobEffect effect, int effectDuration, Properties properties) {
        super(properties);
        this.suspiciousStewEffect = effect;
        this.effectDuration = effectDuration;
    }

    public MobEffect m_53521_() { return suspiciousStewEffect; }
}
