/*
 * Checks the altar ritual end to end. buildAltar lays out a fixed structure around CENTER, drop
 * throws an item onto its middle block and ticks once so the mod can react, and youSummoned looks
 * for a YouEntity. One test walks the whole success path, from the summoning through the delayed
 * lines to a clickable choice that counts only once. The other breaks the item or the structure,
 * one change at a time, and expects the item to stay.
 */
package com.example.lostsoul;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.example.lostsoul.block.ModBlocks;
import com.example.lostsoul.entity.custom.YouEntity;
import com.example.lostsoul.item.ModItems;

import java.util.List;
import java.util.Objects;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.ClickEvent;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.fml.loading.Launcher;
import org.junit.jupiter.api.Test;

class AltarTest {
    /**
     * Middle of the altar; the floor lies one below it at y 63 and the pillars rise from y 64.
     */
    static final BlockPos CENTER = new BlockPos(0, 64, 0);

    static ServerLevel buildAltar(ServerPlayer player) {
        ServerLevel level = (ServerLevel) player.m_9236_();
        level.m_7731_(CENTER, ModBlocks.MEMORY_RESTORE_BLOCK.get().m_49966_(), 3);
        // A 5 by 5 floor with x and z from -2 to 2, 25 blocks. Only the four corners, where both
        // offsets are ±2, also get a pillar, so (2, 0) gets floor only and (2, -2) gets both.
        for (int x = -2; x <= 2; x++) {
            for (int z = -2; z <= 2; z++) {
                level.m_7731_(CENTER.m_7918_(x, -1, z), ModBlocks.TRUE_LAB_FLOOR.get().m_49966_(), 3);
                if (Math.abs(x) != 2 || Math.abs(z) != 2) continue;
                List<Block> column = List.of(ModBlocks.TRUE_LAB_WALL_FEET.get(), ModBlocks.TRUE_LAB_WALL.get(), ModBlocks.TRUE_LAB_WALL.get(), ModBlocks.TRUE_LAB_FLOOR_2.get());
                // Pillar from bottom to top: WALL_FEET at y 64, WALL at 65 and 66, FLOOR_2 at 67.
                for (int y = 0; y < 4; y++) level.m_7731_(CENTER.m_7918_(x, y, z), column.get(y).m_49966_(), 3);
            }
        }
        return level;
    }

    static ItemEntity drop(ServerLevel level, Item item) {
        // x and z of 0.5 put the item at the centre of the CENTER column, and y 65 is the top face
        // of the block placed at y 64.
        ItemEntity entity = new ItemEntity(level, 0.5, 65, 0.5, new ItemStack(item));
        level.m_7967_(entity);
        // One tick lets the mod see the new entity before the caller checks it.
        Game.ticks(1);
        return entity;
    }

    static boolean youSummoned(ServerLevel level) {
        return level.entities().stream().anyMatch(e -> e instanceof YouEntity);
    }

    @Test
    void soulAllOnACompleteAltarSummonsYouAndOffersTheChoiceOnce() throws InterruptedException {
        ServerPlayer player = Game.start();
        player.permissionLevel = 0;
        // At permission 0 and before any offer is open, the flee choice must give nothing, as the
        // next line checks.
        Launcher.chat("/lostsoul choice flee");
        assertEquals(0, player.m_150109_().m_18947_(ModItems.SOUL_ALL.get()));
        ServerLevel level = buildAltar(player);
        assertTrue(drop(level, ModItems.SOUL_ALL.get()).m_213877_());
        assertTrue(youSummoned(level));
        assertFalse(level.particles.isEmpty());
        // The lines come later from a timer; after three seconds none has reached chat until the
        // next tick delivers them.
        Thread.sleep(3000);
        assertEquals(0, Game.said(player, "So you found your way back here."));
        Game.ticks(1);
        assertEquals(1, Game.said(player, "So you found your way back here."));
        assertEquals(1, Game.said(player, "Every soul you gathered remembers you."));
        MutableComponent prompt = (MutableComponent) player.messages.get(player.messages.size() - 1);
        assertTrue(prompt.getString().startsWith("What will you do?"));
        // Collects the command of each sibling that carries a click event, in order: fight first,
        // then flee.
        List<String> buttons = prompt.m_7360_().stream().map(c -> ((MutableComponent) c).m_7383_().m_131182_())
                .filter(Objects::nonNull).map(ClickEvent::m_130623_).toList();
        assertEquals(List.of("/lostsoul choice fight", "/lostsoul choice flee"), buttons);
        // Only the first choice counts: the second flee and the fight after it change nothing, so
        // the soul count stays 1 and max health stays 20 rather than the fight's 99.
        Launcher.chat("/lostsoul choice flee");
        Launcher.chat("/lostsoul choice flee");
        Launcher.chat("/lostsoul choice fight");
        assertEquals(1, player.m_150109_().m_18947_(ModItems.SOUL_ALL.get()));
        assertEquals(20.0F, player.m_21233_());
    }

    @Test
    void anythingElseLeavesTheItem() {
        ServerPlayer player = Game.start();
        ServerLevel level = buildAltar(player);
        // On a complete altar, an item other than SOUL_ALL stays where it fell.
        assertFalse(drop(level, ModItems.MONSTER_SOUL.get()).m_213877_());
        // Replaces the block that buildAltar puts at pillar index 2 (a WALL) at corner (2, -2), so
        // the structure no longer matches.
        level.m_7731_(CENTER.m_7918_(2, 2, -2), Blocks.f_50069_.m_49966_(), 3);
        assertFalse(drop(level, ModItems.SOUL_ALL.get()).m_213877_());
        // Restores that pillar block, then replaces the centre block itself, so the missing middle
        // block is the only fault this time.
        level.m_7731_(CENTER.m_7918_(2, 2, -2), ModBlocks.TRUE_LAB_WALL.get().m_49966_(), 3);
        level.m_7731_(CENTER, Blocks.f_50016_.m_49966_(), 3);
        assertFalse(drop(level, ModItems.SOUL_ALL.get()).m_213877_());
        // None of the three drops summoned You.
        assertFalse(youSummoned(level));
    }
}
