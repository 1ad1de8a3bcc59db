// Stand-in host API (see README).
package net.minecraft.world.item;
import java.util.HashMap;
import java.util.Map;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;

public class Item implements ItemLike {
    static final Map<Block, Item> BY_BLOCK = new HashMap<>();
    private final int maxStackSize;
    private final int maxDamage;
    private final FoodProperties foodProperties;

    public Item(Properties properties) {
        maxStackSize = properties.maxStackSize;
        maxDamage = properties.maxDamage;
        foodProperties = properties.foodProperties;
    }

    public static Item m_41439_(Block block) { return BY_BLOCK.getOrDefault(block, Items.f_41852_); }

    @Override
    public Item m_5456_() { return this; }

    public int m_41459_() { return maxStackSize; }
    public int m_41462_() { return maxDamage; }
    public boolean m_41472_() { return foodProperties != null; }

    /** Food is eaten at once (the use time is not simulated); anything else does nothing. */
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.m_21120_(hand);
        if (!m_41472_()) return InteractionResultHolder.m_19098_(stack);
        player.m_21008_(hand, m_5922_(stack, level, player));
        return InteractionResultHolder.m_19096_(player.m_21120_(hand));
    }

    /** Eating: the food's effects go on the eater, and one item is used up. */
    public ItemStack m_5922_(ItemStack stack, Level level, LivingEntity entity) {
        if (foodProperties != null) {
            if (!level.f_46443_) foodProperties.effects().forEach(e -> {
                if (level.f_46441_.m_188501_() < e.chance()) entity.m_7292_(e.effect().get());
            });
            // The item is used up for every eater here, while Minecraft leaves the stack alone for
            // a player in creative mode.
            stack.m_41774_(1);
        }
        return stack;
    }

    public static class Properties {
        int maxStackSize = 64;
        int maxDamage;
        FoodProperties foodProperties;

        public Properties m_41487_(int size) {
            maxStackSize = size;
            return this;
        }

        public Properties m_41503_(int damage) {
            maxDamage = damage;
            maxStackSize = 1;
            return this;
        }

        /** Crafting is not simulated. */
        public Properties m_41495_(Item item) { return this; }

        public Properties m_41489_(FoodProperties food) {
            foodProperties = food;
            return this;
        }
    }
}
