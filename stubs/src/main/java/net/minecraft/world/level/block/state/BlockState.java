// Stand-in host API (see README).
package net.minecraft.world.level.block.state;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;

public record BlockState(Block block) {
    public Block m_60734_() { return block; }
    public boolean m_60713_(Block other) { return block == other; }
    public boolean m_60795_() { return block == Blocks.f_50016_; }
    /**
     * Solid here means colliding, unlike Minecraft's shape test.
     */
    public boolean m_280296_() { return !m_60795_() && block.hasCollision(); }
}
