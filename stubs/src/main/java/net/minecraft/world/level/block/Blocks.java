// Stand-in host API (see README).
package net.minecraft.world.level.block;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.level.block.state.BlockBehaviour;

/**
 * Only three blocks exist here, unlike the game.
 */
public class Blocks {
    public static final Block f_50016_ = new Block(BlockBehaviour.Properties.m_284310_().m_60910_());
    public static final Block f_50069_ = new Block(BlockBehaviour.Properties.m_284310_().m_60913_(1.5F, 6.0F));
    public static final Block f_50111_ = new FlowerBlock(MobEffects.f_19618_, 7, BlockBehaviour.Properties.m_284310_().m_60910_().m_60966_());
}
