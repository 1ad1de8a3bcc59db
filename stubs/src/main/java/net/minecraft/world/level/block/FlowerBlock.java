// Stand-in host API (see README).
package net.minecraft.world.level.block;
import net.minecraft.world.effect.MobEffect;

/** The stew effect is not simulated. */
public class FlowerBlock extends Block {
    public FlowerBlock(MobEffect effect, int effectDuration, Properties properties) { super(properties); }
}
