// Stand-in host API (see README).
package net.minecraft.world.item;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

/** Gives back a glass bottle once drunk. */
public class HoneyBottleItem extends Item {
    public HoneyBottleItem(Properties properties) { super(properties); }

    @Override
    public ItemStack m_5922_(ItemStack stack, Level level, LivingEntity entity) {
        ItemStack rest = super.m_5922_(stack, level, entity);
        return rest.m_41619_() ? new ItemStack(Items.f_42590_) : rest;
    }
}
