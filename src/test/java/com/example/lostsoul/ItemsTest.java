/*
 * Checks the mod's items by using them directly. Drinks and food are used on the server player,
 * checking their effect values and what each use returns. It also checks the weapon classes and
 * the lance's m_41462_, and that both spawn eggs spawn their entity. The image items open a screen
 * only when used with the client's level and player, and close on a key. A last case builds an
 * image item for a texture that is not there.
 */
package com.example.lostsoul;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.example.lostsoul.client.gui.ImageDisplayScreen;
import com.example.lostsoul.entity.ModEntities;
import com.example.lostsoul.item.ModItems;
import com.example.lostsoul.item.custom.ImageDisplayItem;

import java.util.List;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.TridentItem;
import net.minecraft.world.level.Level;
import net.minecraftforge.registries.RegistryObject;
import org.junit.jupiter.api.Test;
import org.lwjgl.glfw.GLFW;

class ItemsTest {
    @Test
    void drinksAndFoodsGiveTheirEffectsAndContainers() {
        ServerPlayer player = Game.start();
        Level level = player.m_9236_();
        Item bottle = ModItems.DETERMINATION_BOTTLE.get();
        assertTrue(bottle.m_5922_(new ItemStack(bottle), level, player).m_150930_(Items.f_42590_));
        assertEquals(600, player.m_21124_(MobEffects.f_19605_).m_19557_());
        assertEquals(0, player.m_21124_(MobEffects.f_19605_).m_19564_());
        Item concentrated = ModItems.CONCENTRATED_DETERMINATION_BOTTLE.get();
        concentrated.m_5922_(new ItemStack(concentrated), level, player);
        // Used while the first effect is still on, the concentrated bottle raises the second
        // getter from 0 to 1; its 600 is not checked again.
        assertEquals(1, player.m_21124_(MobEffects.f_19605_).m_19564_());
        Item spaghetti = ModItems.SPAGHETTI.get();
        assertTrue(spaghetti.m_5922_(new ItemStack(spaghetti), level, player).m_150930_(Items.f_42399_));
    }

    @Test
    void weaponsAndSpawnEggs() {
        assertInstanceOf(SwordItem.class, ModItems.REAL_KNIFE.get());
        assertInstanceOf(TridentItem.class, ModItems.LANCE.get());
        assertEquals(500, ModItems.LANCE.get().m_41462_());
        ServerPlayer player = Game.start();
        // Map.of has no fixed iteration order, but each check looks for its type anywhere in the
        // level, so the order of the two uses does not matter.
        Map<RegistryObject<Item>, EntityType<?>> eggs = Map.of(ModItems.MYSTERYMAN_SPAWN_EGG, ModEntities.MYSTERY_MAN.get(),
                ModItems.AMALGAMATE_SPAWN_EGG, ModEntities.AMALGAMATE.get());
        eggs.forEach((egg, type) -> {
            // The egg goes into the main hand because the use call below names MAIN_HAND.
            player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(egg.get()));
            egg.get().m_7203_(player.m_9236_(), player, InteractionHand.MAIN_HAND);
            assertTrue(player.m_9236_().entities().stream().anyMatch(e -> e.m_6095_() == type));
        });
    }

    @Test
    void picturesAndTheBookShowTheirImageOnTheClientUntilAKey() {
        ServerPlayer player = Game.start();
        Minecraft client = Game.client();
        client.m_91152_(null);
        // Used with the server player's level, the picture opens nothing; the loop below uses the
        // client's level and player instead.
        ModItems.PICTURE_1.get().m_7203_(player.m_9236_(), player, InteractionHand.MAIN_HAND);
        assertNull(client.f_91080_);
        for (RegistryObject<Item> item : List.of(ModItems.PICTURE_1, ModItems.PICTURE_2, ModItems.PICTURE_3, ModItems.TUTORIAL_BOOK)) {
            item.get().m_7203_(client.f_91073_, client.f_91074_, InteractionHand.MAIN_HAND);
            assertInstanceOf(ImageDisplayScreen.class, client.f_91080_);
            // 0xFFAAAAAA is the colour of the screen's size line, which the message names.
            assertTrue(Game.shows(client.render(), 0xFFAAAAAA), "size line");
            // Q must close each image screen before the next item is tried.
            client.press(GLFW.GLFW_KEY_Q);
            assertNull(client.f_91080_);
        }
        // An ImageDisplayItem pointing at a texture path that does not exist must draw its failure
        // line in 0xFFFF5555.
        new ImageDisplayItem(new Item.Properties(), "textures/gui/missing.png").m_7203_(client.f_91073_, client.f_91074_, InteractionHand.MAIN_HAND);
        assertTrue(Game.shows(client.render(), 0xFFFF5555), "failure line");
    }
}
