/*
 * Activates an altar when a SOUL_ALL item is dropped onto it. onItemDropped finds a
 * MEMORY_RESTORE_BLOCK in the 3x3 area one layer under the item, and isAltarComplete, with
 * getExpectedBlock, checks the surrounding frame block by block. On success, particles and the YOU
 * entity appear at that center block and the item is removed. Two scheduled helpers then send chat
 * lines, and after them a fight-or-flee choice, to every player the server lists.
 */
package com.example.lostsoul.event;

import com.example.lostsoul.block.ModBlocks;
import com.example.lostsoul.command.ModCommands;
import com.example.lostsoul.entity.ModEntities;
import com.example.lostsoul.entity.custom.YouEntity;
import com.example.lostsoul.item.ModItems;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.DustParticleOptions;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.ClickEvent;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.event.entity.EntityJoinLevelEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.ForgeRegistries;

import org.joml.Vector3f;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Mod.EventBusSubscriber(modid = "lostsoul", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class AltarHandler {
    private static final Logger LOGGER = LoggerFactory.getLogger(AltarHandler.class);

    /**
     * Builds 41 positions relative to center and checks each against getExpectedBlock, stopping at
     * and logging the first mismatch. Example with center at y 64: all 25 cells of the 5x5 square
     * at y 63, then only the four corners at (±2, ±2) for y 64, 65, 66 and 67 (4 × 4 = 16 pillar
     * cells). The center block itself and the space inside the pillars are never checked.
     */
    private static boolean isAltarComplete(Level level, BlockPos center) {
        List<BlockPos> requiredPositions = new ArrayList<>();
        int floorY = center.m_123342_() - 1;
        for (int x = -2; x <= 2; x++) {
            for (int z = -2; z <= 2; z++) {
                requiredPositions.add(center.m_7918_(x, 0, z).m_175288_(floorY));
            }
        }
        int feetY = center.m_123342_();
        int[] offsets = {-2, 2};
        for (int x : offsets) {
            for (int z : offsets) {
                requiredPositions.add(center.m_7918_(x, 0, z).m_175288_(feetY));
            }
        }
        int wallY = center.m_123342_() + 1;
        for (int x : offsets) {
            for (int z : offsets) {
                requiredPositions.add(center.m_7918_(x, 0, z).m_175288_(wallY));
            }
        }
        wallY = center.m_123342_() + 2;
        for (int x : offsets) {
            for (int z : offsets) {
                requiredPositions.add(center.m_7918_(x, 0, z).m_175288_(wallY));
            }
        }
        int topY = center.m_123342_() + 3;
        for (int x : offsets) {
            for (int z : offsets) {
                requiredPositions.add(center.m_7918_(x, 0, z).m_175288_(topY));
            }
        }

        for (BlockPos pos : requiredPositions) {
            Block expected = getExpectedBlock(pos, center);
            if (expected == null) continue;
            BlockState state = level.m_8055_(pos);
            if (!state.m_60713_(expected)) {
                LOGGER.info("祭坛结构错误: 位置 {} 应为 {}，实际为 {}", pos, ForgeRegistries.BLOCKS.getKey(expected), ForgeRegistries.BLOCKS.getKey(state.m_60734_()));
                return false;
            }
        }
        return true;
    }

    /**
     * Chooses the block from the height difference to center alone; x and z are ignored, so floor
     * cells and pillar corners are judged only by their layer. Heights outside y-1 to y+3 give
     * null.
     */
    private static Block getExpectedBlock(BlockPos pos, BlockPos center) {
        int y = pos.m_123342_();
        int yCenter = center.m_123342_();
        if (y == yCenter - 1) return ModBlocks.TRUE_LAB_FLOOR.get();
        if (y == yCenter) return ModBlocks.TRUE_LAB_WALL_FEET.get();
        if (y == yCenter + 1 || y == yCenter + 2) return ModBlocks.TRUE_LAB_WALL.get();
        if (y == yCenter + 3) return ModBlocks.TRUE_LAB_FLOOR_2.get();
        return null;
    }

    /**
     * Sends single particles with no spread, each at its own random offset from a point in the
     * middle of the center block and 1.5 above it. The red dust spans (r − 0.5) × 2.5, so −1.25 to
     * +1.25 across and 0 to 3 up; the second set is tighter at ±1.0 across and 0 to 2.5 up.
     */
    private static void spawnRedParticles(ServerLevel level, BlockPos center) {
        double x = center.m_123341_() + 0.5;
        double y = center.m_123342_() + 1.5;
        double z = center.m_123343_() + 0.5;
        DustParticleOptions redDust = new DustParticleOptions(new Vector3f(1.0F, 0.0F, 0.0F), 1.0F);
        for (int i = 0; i < 200; i++) {
            double dx = (level.f_46441_.m_188500_() - 0.5) * 2.5;
            double dz = (level.f_46441_.m_188500_() - 0.5) * 2.5;
            double dy = level.f_46441_.m_188500_() * 3.0;
            level.m_8767_(redDust, x + dx, y + dy, z + dz, 1, 0, 0, 0, 0);
        }
        for (int i = 0; i < 100; i++) {
            double dx = (level.f_46441_.m_188500_() - 0.5) * 2.0;
            double dz = (level.f_46441_.m_188500_() - 0.5) * 2.0;
            double dy = level.f_46441_.m_188500_() * 2.5;
            level.m_8767_(ParticleTypes.f_123744_, x + dx, y + dy, z + dz, 1, 0, 0, 0, 0);
        }
    }

    /**
     * The entity is named, placed in the middle of the center block one block up and added to the
     * level only when creation returned non-null; otherwise nothing spawns and no error is raised.
     */
    private static void summonYou(ServerLevel level, BlockPos center) {
        YouEntity you = ModEntities.YOU.get().m_20615_(level);
        if (you != null) {
            you.m_6593_(Component.m_237113_("§0§lYOU"));
            you.m_20340_(true);
            double x = center.m_123341_() + 0.5;
            double y = center.m_123342_() + 1.0;
            double z = center.m_123343_() + 0.5;
            you.m_6034_(x, y, z);
            you.m_21530_();
            level.m_7967_(you);
        }
    }

    private static void broadcastDelayedMessages(ServerLevel level) {
        // Each activation gets its own scheduler thread, which only times the lines: they are sent
        // on the server's thread. line1 goes at 0.5 s and line2 at 1.5 s, and the shutdown in the
        // last task lets the thread end.
        ScheduledExecutorService scheduler = Executors.newSingleThreadScheduledExecutor();
        scheduler.schedule(() -> level.m_7654_().execute(() -> {
            for (ServerPlayer player : level.m_7654_().m_6846_().m_11314_()) {
                player.m_213846_(Component.m_237115_("chat.lostsoul.you.line1"));
            }
        }), 500, TimeUnit.MILLISECONDS);

        scheduler.schedule(() -> {
            level.m_7654_().execute(() -> {
                for (ServerPlayer player : level.m_7654_().m_6846_().m_11314_()) {
                    player.m_213846_(Component.m_237115_("chat.lostsoul.you.line2"));
                }
            });
            scheduler.shutdown();
        }, 1500, TimeUnit.MILLISECONDS);
    }

    private static void sendChoiceMessage(ServerLevel level) {
        // Fires at 2.5 s, after both lines from broadcastDelayedMessages, and is sent on the server's
        // thread too. The two run on separate schedulers, so their order rests only on these delays.
        ScheduledExecutorService scheduler = Executors.newSingleThreadScheduledExecutor();
        scheduler.schedule(() -> {
            level.m_7654_().execute(() -> {
                // The prompt and both buttons are built anew for each player listed at the 2.5 s
                // mark, and each of them gets the flag; players who join later get neither.
                for (ServerPlayer player : level.m_7654_().m_6846_().m_11314_()) {
                    // 创建提示文本（单独一行）
                    Component prompt = Component.m_237115_("chat.lostsoul.choice.prompt");

                    // “战斗”按钮
                    Component fightButton = Component.m_237115_("chat.lostsoul.choice.fight.button")
                            .m_130938_(style -> style.m_131142_(
                                    new ClickEvent(ClickEvent.Action.RUN_COMMAND, "/lostsoul choice fight")));

                    // “逃跑”按钮
                    Component fleeButton = Component.m_237115_("chat.lostsoul.choice.flee.button")
                            .m_130938_(style -> style.m_131142_(
                                    new ClickEvent(ClickEvent.Action.RUN_COMMAND, "/lostsoul choice flee")));

                    // 组合消息：文本 + 换行 + 按钮
                    Component fullMessage = Component.m_237113_("")
                            .m_7220_(prompt)
                            .m_130946_("\n")                     // 换行
                            .m_7220_(fightButton)
                            .m_130946_("    ")                   // 按钮间距
                            .m_7220_(fleeButton);

                    // The flag goes into the player's persistent data before the buttons are sent,
                    // so it is already set by the time a button's /lostsoul choice command can be
                    // clicked.
                    player.getPersistentData().m_128379_(ModCommands.CHOICE_OFFERED, true);
                    player.m_213846_(fullMessage);
                }
            });
            scheduler.shutdown();
        }, 2500, TimeUnit.MILLISECONDS);
    }

    @SubscribeEvent
    public static void onItemDropped(EntityJoinLevelEvent event) {
        // This event fires for every entity added to a level; only item entities on the server
        // side go further, and the log below then runs for each of them.
        if (!(event.getEntity() instanceof ItemEntity item)) return;
        Level level = item.m_9236_();
        if (level.f_46443_) return;

        LOGGER.info("物品掉落: {}", ForgeRegistries.ITEMS.getKey(item.m_32055_().m_41720_()));
        if (level.m_7654_() == null) {
            LOGGER.warn("服务器为空，无法处理物品掉落");
            return;
        }

        // The check runs as a later task on the server thread rather than inside the join event;
        // by then the item may already be gone, which the first check catches.
        level.m_7654_().execute(() -> {
            if (item.m_213877_()) return;

            BlockPos itemPos = item.m_20183_();
            BlockPos center = null;
            // Scans the 3x3 block area one layer below the item's block, x outer and z inner; the
            // first MEMORY_RESTORE_BLOCK found becomes center, and the inner break plus the check
            // after it leave both loops. Example: an item at (10, 65, 10) checks (9..11, 64,
            // 9..11), starting at (9, 64, 9).
            for (int dx = -1; dx <= 1; dx++) {
                for (int dz = -1; dz <= 1; dz++) {
                    BlockPos candidate = itemPos.m_7918_(dx, -1, dz);
                    if (level.m_8055_(candidate).m_60713_(ModBlocks.MEMORY_RESTORE_BLOCK.get())) {
                        center = candidate;
                        break;
                    }
                }
                if (center != null) break;
            }
            if (center == null) {
                LOGGER.info("未在物品下方附近找到 MEMORY_RESTORE_BLOCK");
                return;
            }

            ItemStack stack = item.m_32055_();
            LOGGER.info("物品位置: {}, 中心方块: {}, 物品: {}", itemPos, ForgeRegistries.BLOCKS.getKey(level.m_8055_(center).m_60734_()), ForgeRegistries.ITEMS.getKey(stack.m_41720_()));

            // The item type is checked only after a center is found, so any other item dropped
            // near such a block is logged and ignored.
            if (!stack.m_150930_(ModItems.SOUL_ALL.get())) {
                LOGGER.info("物品不是 SOUL_ALL");
                return;
            }

            boolean complete = isAltarComplete(level, center);
            LOGGER.info("祭坛结构检测: {}", complete);
            if (!complete) return;

            // Particles and the entity appear at once, but the chat lines and the choice arrive
            // 0.5 to 2.5 s later, after the item below has been removed.
            if (level instanceof ServerLevel serverLevel) {
                spawnRedParticles(serverLevel, center);
                summonYou(serverLevel, center);
                broadcastDelayedMessages(serverLevel);
                sendChoiceMessage(serverLevel);
            }

            // The dropped item is removed only on full activation; any failed check above leaves
            // it lying in the world.
            item.m_146870_();
            LOGGER.info("祭坛激活成功！");
        });
    }
}
