/*
 * Defines two creative-mode tabs in one DeferredRegister under the lostsoul namespace. One tab
 * lists the mod's blocks and items; the other lists its two spawn eggs. Each tab is built inside a
 * supplier, so the ModItems and ModBlocks objects are read with get() only when the registry
 * fires. register must be called with the event bus before either tab exists.
 */
package com.example.lostsoul.item;

import com.example.lostsoul.block.ModBlocks;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

public class ModCreativeModeTabs {
    /**
     * Created against Registries.f_279569_ for the lostsoul namespace. Both tab fields below
     * register into this one instance.
     */
    public static final DeferredRegister<CreativeModeTab> CREATIVE_MODE_TABS =
            DeferredRegister.create(Registries.f_279569_, "lostsoul");

    /**
     * The icon is a LOST_MONSTER_SOUL stack, built in a supplier so the item is looked up only
     * when needed. The title goes through m_237115_ with the key itemGroup.lostsoul_tab.
     */
    public static final RegistryObject<CreativeModeTab> LOSTSOUL_TAB = CREATIVE_MODE_TABS.register("lostsoul_tab",
            () -> CreativeModeTab.builder()
                    .m_257737_(() -> new ItemStack(ModItems.LOST_MONSTER_SOUL.get()))
                    .m_257941_(Component.m_237115_("itemGroup.lostsoul_tab"))
                    .m_257501_((parameters, output) -> {
                        // Entries show in the order added here, and the output takes blocks and
                        // items alike. The BUTTERCUP block sits between SPAGHETTI and
                        // BUTTERSCOTCH_CINNAMON_PIE. ICE_ETHER, RAW_ICE_ETHER and CARDBOARD from
                        // ModItems are not added to either tab. Each get() needs its object
                        // already registered when the tab's contents are built.
                        output.m_246326_(ModBlocks.MEMORY_RESTORE_BLOCK.get());
                        output.m_246326_(ModBlocks.TRUE_LAB_FLOOR.get());
                        output.m_246326_(ModBlocks.TRUE_LAB_FLOOR_2.get());
                        output.m_246326_(ModBlocks.TRUE_LAB_WALL.get());
                        output.m_246326_(ModBlocks.TRUE_LAB_WALL_FEET.get());
                        output.m_246326_(ModBlocks.TRUE_LAB_TELEPORTER.get());
                        output.m_246326_(ModItems.MONSTER_SOUL.get());
                        output.m_246326_(ModItems.LOST_MONSTER_SOUL.get());
                        output.m_246326_(ModItems.PIECE_MONSTER_SOUL.get());
                        output.m_246326_(ModItems.DETERMINATION_BOTTLE.get());
                        output.m_246326_(ModItems.CONCENTRATED_DETERMINATION_BOTTLE.get());
                        output.m_246326_(ModItems.TEA_BOTTLE.get());
                        output.m_246326_(ModItems.TOMATO.get());
                        output.m_246326_(ModItems.KETCHUP.get());
                        output.m_246326_(ModItems.SPAGHETTI_BOX.get());
                        output.m_246326_(ModItems.SPAGHETTI.get());
                        output.m_246326_(ModBlocks.BUTTERCUP.get());
                        output.m_246326_(ModItems.BUTTERSCOTCH_CINNAMON_PIE.get());
                        output.m_246326_(ModItems.COMIC_MEOW.get());
                        output.m_246326_(ModItems.MONSTER_SOUL_PAPYRUS.get());
                        output.m_246326_(ModItems.MONSTER_SOUL_SANS.get());
                        output.m_246326_(ModItems.MONSTER_SOUL_TORIEL.get());
                        output.m_246326_(ModItems.MONSTER_SOUL_ASGORE.get());
                        output.m_246326_(ModItems.MONSTER_SOUL_UNDYNE.get());
                        output.m_246326_(ModItems.MONSTER_SOUL_ALPHYS.get());
                        output.m_246326_(ModItems.SOUL_ALL.get());
                        output.m_246326_(ModItems.REAL_KNIFE.get());
                        output.m_246326_(ModItems.LANCE.get());
                        output.m_246326_(ModItems.TUTORIAL_BOOK.get());
                        output.m_246326_(ModItems.PICTURE_1.get());
                        output.m_246326_(ModItems.PICTURE_2.get());
                        output.m_246326_(ModItems.PICTURE_3.get());
                    }).m_257652_());

    /**
     * The second tab uses the MYSTERYMAN egg as its icon. Its translation key,
     * itemGroup.lostsoul_spawn_egg_tab, is separate from the first tab's key.
     */
    public static final RegistryObject<CreativeModeTab> LOSTSOUL_SPAWN_EGG_TAB = CREATIVE_MODE_TABS.register("lostsoul_spawn_egg_tab",
            () -> CreativeModeTab.builder()
                    .m_257737_(() -> new ItemStack(ModItems.MYSTERYMAN_SPAWN_EGG.get())) // 设置图标
                    .m_257941_(Component.m_237115_("itemGroup.lostsoul_spawn_egg_tab")) // 设置标题
                    .m_257501_((parameters, output) -> { // 添加显示的物品
                        // Lists exactly the two ForgeSpawnEggItem entries from ModItems. A new
                        // spawn egg appears in this tab only if it is also added here.
                        output.m_246326_(ModItems.MYSTERYMAN_SPAWN_EGG.get());
                        output.m_246326_(ModItems.AMALGAMATE_SPAWN_EGG.get());
                    }).m_257652_());

    /**
     * Call once during mod setup with the event bus that fires registry events. Until then,
     * LOSTSOUL_TAB and LOSTSOUL_SPAWN_EGG_TAB hold no value, and calling get() on them fails.
     */
    public static void register(IEventBus eventBus) {
        CREATIVE_MODE_TABS.register(eventBus); // This line registers CREATIVE_MODE_TABS (the DeferredRegister) with the event bus.
                                              // All RegistryObjects created from it (like LOSTSOUL_TAB) are handled by this single registration.
    }
}
