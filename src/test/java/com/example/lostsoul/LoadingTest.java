/*
 * After one start, checks by reflection that each public RegistryObject field in the five registry
 * classes resolves. It then pins down the creative tab contents, the network message count and
 * You's max health on the client level.
 */
package com.example.lostsoul;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;

import com.example.lostsoul.block.ModBlocks;
import com.example.lostsoul.entity.ModEntities;
import com.example.lostsoul.item.ModCreativeModeTabs;
import com.example.lostsoul.item.ModItems;
import com.example.lostsoul.network.ModMessages;
import com.example.lostsoul.sound.ModSounds;

import java.lang.reflect.Field;
import java.util.List;

import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.RegistryObject;
import org.junit.jupiter.api.Test;

class LoadingTest {
    @Test
    void everyEntryIsRegisteredAndBothTabsListTheirs() throws IllegalAccessException {
        Game.start();
        for (Class<?> type : List.of(ModItems.class, ModBlocks.class, ModEntities.class, ModSounds.class, ModCreativeModeTabs.class)) {
            for (Field field : type.getFields()) {
                // Fields that are not registry entries are skipped; the field name is the failure
                // message, so a missing entry is named.
                if (field.get(null) instanceof RegistryObject<?> entry) assertNotNull(entry.get(), field.getName());
            }
        }
        // The main tab holds 32 stacks, and the egg tab must hold exactly the two eggs, in this
        // order.
        assertEquals(32, ModCreativeModeTabs.LOSTSOUL_TAB.get().m_261235_().size());
        assertEquals(List.of(ModItems.MYSTERYMAN_SPAWN_EGG.get(), ModItems.AMALGAMATE_SPAWN_EGG.get()),
                ModCreativeModeTabs.LOSTSOUL_SPAWN_EGG_TAB.get().m_261235_().stream().map(ItemStack::m_41720_).toList());
        assertEquals(12, ModMessages.INSTANCE.messageCount());
        assertEquals(9999.0F, ModEntities.YOU.get().m_20615_(Game.client().f_91073_).m_21233_());
    }
}
