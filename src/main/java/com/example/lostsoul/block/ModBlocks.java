/*
 * Declares seven blocks in a deferred register under the lostsoul namespace and pairs each one
 * with a same-named block item in ModItems.ITEMS. The static fields run registerBlock as the class
 * loads, which only queues suppliers. Nothing exists until register has been given the mod event
 * bus and the block registry event fires. Six are plain blocks built from one property chain, and
 * the buttercup is a flower that carries a mob effect.
 */
package com.example.lostsoul.block;

import com.example.lostsoul.item.ModItems;

import java.util.function.Supplier;

import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.FlowerBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModBlocks {
    public static final DeferredRegister<Block> BLOCKS =
            DeferredRegister.create(ForgeRegistries.BLOCKS, "lostsoul");

    /**
     * The six plain blocks each repeat the same chain with 3.0F passed to m_60978_, so a change to
     * one does not reach the others.
     */
    public static final RegistryObject<Block> MEMORY_RESTORE_BLOCK = registerBlock("memory_restore_block",
            () -> new Block(BlockBehaviour.Properties.m_284310_().m_60978_(3.0F)));
    public static final RegistryObject<Block> TRUE_LAB_FLOOR = registerBlock("true_lab_floor",
            () -> new Block(BlockBehaviour.Properties.m_284310_().m_60978_(3.0F)));
    public static final RegistryObject<Block> TRUE_LAB_FLOOR_2 = registerBlock("true_lab_floor_2",
            () -> new Block(BlockBehaviour.Properties.m_284310_().m_60978_(3.0F)));
    public static final RegistryObject<Block> TRUE_LAB_WALL = registerBlock("true_lab_wall",
            () -> new Block(BlockBehaviour.Properties.m_284310_().m_60978_(3.0F)));
    public static final RegistryObject<Block> TRUE_LAB_WALL_FEET = registerBlock("true_lab_wall_feet",
            () -> new Block(BlockBehaviour.Properties.m_284310_().m_60978_(3.0F)));
    public static final RegistryObject<Block> TRUE_LAB_TELEPORTER = registerBlock("true_lab_teleporter",
            () -> new Block(BlockBehaviour.Properties.m_284310_().m_60978_(3.0F)));
    /**
     * FlowerBlock takes a mob effect and a duration of 5, and builds its properties from
     * Blocks.f_50111_ through m_60926_.
     */
    public static final RegistryObject<Block> BUTTERCUP = registerBlock("buttercup",
            () -> new FlowerBlock(MobEffects.f_19605_, 5, BlockBehaviour.Properties.m_60926_(Blocks.f_50111_)));

    /**
     * Each block also gets a block item in ModItems.ITEMS, so the creative tab can list it.
     */
    private static <T extends Block> RegistryObject<T> registerBlock(String name, Supplier<T> block) {
        RegistryObject<T> registered = BLOCKS.register(name, block);
        // registered.get() stays inside the supplier because a RegistryObject cannot be read
        // before its registry fills. Forge fills blocks before items, so the block exists by the
        // time this supplier runs.
        ModItems.ITEMS.register(name, () -> new BlockItem(registered.get(), new Item.Properties()));
        return registered;
    }

    /**
     * Must be called once with the mod event bus, or the queued suppliers never become registry
     * entries.
     */
    public static void register(IEventBus eventBus) {
        BLOCKS.register(eventBus);
    }
}
