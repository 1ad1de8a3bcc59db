/*
 * Registers the `/lostsoul` command tree and `/safeip`. Each handler first requires the source
 * entity to be a server player. The event commands hand off to event handlers or send a warning
 * packet. `/safeip` toggles a boolean in the player's persistent data. The two choice commands
 * share `takeChoice`, which consumes the `CHOICE_OFFERED` flag. Fight raises maximum health, sets
 * health to 99 and sends the fight-mode packet. Flee hands the player a soul item and a chat
 * message.
 */
package com.example.lostsoul.command;

import com.example.lostsoul.events.DaySevenEventHandler;
import com.example.lostsoul.events.ModWorldEvents;
import com.example.lostsoul.item.ModItems;
import com.example.lostsoul.network.ModMessages;
import com.example.lostsoul.network.ShowWarningPacket;
import com.example.lostsoul.network.StartFightModePacket;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.UUID;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.network.PacketDistributor;

public class ModCommands {

    // 固定的UUID，用来唯一标识战斗生命值修饰符
    public static final UUID FIGHT_HEALTH_MODIFIER_UUID = UUID.fromString("a1b2c3d4-e5f6-7890-abcd-ef1234567890");
    // Set by the altar's choice prompt, cleared by the first choice taken
    public static final String CHOICE_OFFERED = "lostsoul_choice_offered";

    public static void register(CommandDispatcher<CommandSourceStack> dispatcher) {
        // Only `system_1` has a level-2 permission requirement. The other event and choice nodes
        // can be run by any source, and their handlers do their own checks.
        dispatcher.register(Commands.m_82127_("lostsoul")

                // --- Event commands (system_1 requires level 2 permission) ---
                .then(Commands.m_82127_("event")
                        .then(Commands.m_82127_("system_1")
                                .requires(source -> source.m_6761_(2))
                                .executes(ModCommands::triggerSystemWarning))
                        .then(Commands.m_82127_("event_chara_1")
                                .executes(ModCommands::executeFakePlayerEvent))
                        .then(Commands.m_82127_("event_chara_2")
                                .executes(ModCommands::executeDaySevenEvent))
                )

                // --- Choice commands (only act for players: once per altar prompt, any time at level 2) ---
                .then(Commands.m_82127_("choice")
                        .then(Commands.m_82127_("fight")
                                .executes(ModCommands::fightChoice))
                        .then(Commands.m_82127_("flee")
                                .executes(ModCommands::fleeChoice))
                )
        );
        // ---- /safeip 指令（玩家用） ----
        dispatcher.register(Commands.m_82127_("safeip")
                .executes(ModCommands::executeSafeIP)
        );
    }


    /**
     * Runs the world event for the calling player at once. A source that is not a player gets an
     * error and the result 0.
     */
    private static int executeFakePlayerEvent(CommandContext<CommandSourceStack> context) {
        CommandSourceStack source = context.getSource();
        if (source.m_81373_() instanceof ServerPlayer player) {

            // 直接调用方法，立即触发事件
            ModWorldEvents.triggerForPlayer(player);

            source.m_288197_(() -> Component.m_237113_("已触发该事件"), true);
            return 1; // 成功执行
        } else {
            source.m_81352_(Component.m_237113_("该指令只能由玩家执行"));
            return 0; // 执行失败
        }
    }

    /**
     * Same player check and feedback as the event above, but triggers the day-seven event.
     */
    private static int executeDaySevenEvent(CommandContext<CommandSourceStack> context) {
        CommandSourceStack source = context.getSource();
        if (source.m_81373_() instanceof ServerPlayer player) {

            DaySevenEventHandler.triggerEventForPlayer(player);
            source.m_288197_(() -> Component.m_237113_("已触发该事件"), true);
            return 1; // 成功执行
        } else {
            source.m_81352_(Component.m_237113_("该指令只能由玩家执行"));
            return 0; // 执行失败
        }
    }

    // ---- /safeip 的实现 ----
    private static int executeSafeIP(CommandContext<CommandSourceStack> context) {
        CommandSourceStack source = context.getSource();

        if (!(source.m_81373_() instanceof ServerPlayer player)) {
            source.m_81352_(Component.m_237113_("该指令只能由玩家执行"));
            return 0;
        }

        // 1. 获取持久化标签，并切换 lostsoul_safeip 的值
        CompoundTag persistentData = player.getPersistentData();
        // A missing key reads as false, so the first use of `/safeip` turns the setting on.
        boolean newValue = !persistentData.m_128471_("lostsoul_safeip");

        persistentData.m_128379_("lostsoul_safeip", newValue);

        // 2. 根据状态提示玩家 (使用语言文件)
        Component message = newValue
                ? Component.m_237115_("command.lostsoul.safeip.enabled")
                : Component.m_237115_("command.lostsoul.safeip.disabled");
        source.m_288197_(() -> message, true);

        return 1; // 成功执行
    }

    /**
     * Shows the warning only on the caller's client, by sending the packet to that one player.
     */
    private static int triggerSystemWarning(CommandContext<CommandSourceStack> context) throws CommandSyntaxException {
        CommandSourceStack source = context.getSource();
        if (source.m_81373_() instanceof ServerPlayer player) {
            // 使用网络包来触发客户端的GUI显示
            ModMessages.INSTANCE.send(PacketDistributor.PLAYER.with(() -> player), new ShowWarningPacket());

            // 在聊天栏给指令执行者一个反馈
            source.m_288197_(() -> Component.m_237113_("§a已触发系统警告窗口"), true);
            return 1; // 成功
        } else {
            source.m_81352_(Component.m_237113_("该指令只能由玩家执行"));
            return 0; // 失败
        }
    }
    /**
     * Reads and then clears the offer flag, so one altar prompt allows a single choice, fight or
     * flee. It returns true when an offer was pending or the source has permission level 2. For
     * example, an offered player without permission succeeds once, then fails. A level-2 source
     * always passes and clears any pending offer as a side effect.
     */
    private static boolean takeChoice(CommandSourceStack source, ServerPlayer player) {
        boolean offered = player.getPersistentData().m_128471_(CHOICE_OFFERED);
        player.getPersistentData().m_128379_(CHOICE_OFFERED, false);
        return offered || source.m_6761_(2);
    }

    private static int fightChoice(CommandContext<CommandSourceStack> ctx) {
        // The `&&` short-circuits, so the offer flag is touched only for player sources.
        if (ctx.getSource().m_81373_() instanceof ServerPlayer player && takeChoice(ctx.getSource(), player)) {

            // 1. 获取玩家的最大生命值属性实例
            AttributeInstance healthAttribute = player.m_21051_(Attributes.f_22276_);
            // With no max-health attribute the modifier step is skipped, but health is still set
            // and the packet still sent.
            if (healthAttribute != null) {
                // 2. 使用固定的UUID，移除可能已存在的同名修饰符，防止出错和叠加
                healthAttribute.m_22120_(FIGHT_HEALTH_MODIFIER_UUID);

                // 3. 创建一个新的修饰符
                AttributeModifier healthModifier = new AttributeModifier(
                        FIGHT_HEALTH_MODIFIER_UUID,
                        "fight_health_boost",
                        79.0,
                        AttributeModifier.Operation.ADDITION
                );

                // 4. 应用新的修饰符
                healthAttribute.m_22118_(healthModifier);
            }

            // 将当前血量设置为 99
            player.m_21153_(99.0f);

            // 发送网络包，激活客户端的战斗模式
            ModMessages.INSTANCE.send(PacketDistributor.PLAYER.with(() -> player), new StartFightModePacket());
        }
        // Returns 1 whether or not the choice was taken. A refused choice gives no feedback.
        return 1;
    }

    private static int fleeChoice(CommandContext<CommandSourceStack> ctx) {
        if (ctx.getSource().m_81373_() instanceof ServerPlayer player && takeChoice(ctx.getSource(), player)) {
            ItemStack soulAll = new ItemStack(ModItems.SOUL_ALL.get());
            // If the inventory does not accept the stack, it is dropped for the player instead, so
            // the item is not lost.
            if (!player.m_150109_().m_36054_(soulAll)) {
                player.m_36176_(soulAll, false);
            }
            // 向玩家发送提示
            player.f_8906_.m_9942_(Component.m_237115_("chat.lostsoul.choice.flee"));
        }
        // Like the fight choice, this reports 1 even when no player or offer was present.
        return 1;
    }
}
