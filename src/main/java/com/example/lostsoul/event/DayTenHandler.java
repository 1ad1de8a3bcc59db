/*
 * Once the game reaches the tenth day, a server-tick check on the overworld sets a saved flag,
 * clears the targets of hostile mobs already in the overworld and sends every player a message.
 * While that flag is set, the other three handlers act on it: hostile mobs joining a level lose
 * their target, and Enemy entities take no damage. On each tick, a hostile mob that is targeting a
 * player drops that target and shows a particle. Because the flag lives in saved data, it survives
 * restarts.
 */
package com.example.lostsoul.event;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.monster.Enemy;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.EntityJoinLevelEvent;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "lostsoul", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class DayTenHandler {
    /**
     * 216000 ticks is 9 × 24000, nine full in-game days, so the trigger fires as day ten begins.
     */
    private static final long DAY_TEN_START = 216000L; // 第10天起始游戏时间

    // 得到全局数据（存在主世界，各维度共用）
    private static DayTenData getData(ServerLevel level) {
        return level.m_7654_().m_129783_().m_8895_().m_164861_(
                DayTenData::load,
                DayTenData::new,
                "lostsoul_dayten"
        );
    }

    /**
     * Once the flag is set this returns at once, so the sweep and the message aren't repeated
     * while it stays set; the level passed in is always the overworld, as onServerTick is the only
     * caller.
     */
    private static void checkAndTrigger(ServerLevel level) {
        DayTenData data = getData(level);
        if (data.isTriggered()) return;
        long dayTime = level.m_46468_();
        if (dayTime >= DAY_TEN_START) {
            data.setTriggered(true);
            applyToAllHostileMobs(level);   // 对所有敌对生物生效
            sendMessageToAllPlayers(level);
        }
    }

    /**
     * Only entities loaded in the given level at the moment of triggering are cleared; hostile
     * mobs in other dimensions are left to onLivingTick.
     */
    private static void applyToAllHostileMobs(ServerLevel level) {
        for (Entity entity : level.m_142646_().m_142273_()) {
            if (entity instanceof Mob mob && entity instanceof Enemy) {
                mob.m_6710_(null);
            }
        }
    }

    private static void sendMessageToAllPlayers(ServerLevel level) {
        Component msg = Component.m_237115_("event.lostsoul.dayten.message");
        for (ServerPlayer player : level.m_7654_().m_6846_().m_11314_()) {
            player.m_213846_(msg);
        }
    }

    @SubscribeEvent
    public static void onServerTick(TickEvent.ServerTickEvent event) {
        if (event.phase != TickEvent.Phase.END) return;
        ServerLevel overworld = event.getServer().m_129880_(Level.f_46428_);
        if (overworld == null) return;
        checkAndTrigger(overworld);
    }

    @SubscribeEvent
    public static void onEntityJoin(EntityJoinLevelEvent event) {
        if (event.getLevel().f_46443_) return;
        if (!(event.getLevel() instanceof ServerLevel level)) return;

        DayTenData data = getData(level);
        if (!data.isTriggered()) return;

        if (event.getEntity() instanceof Mob mob && mob instanceof Enemy) {
            mob.m_6710_(null);
        }
    }

    @SubscribeEvent
    public static void onLivingHurt(LivingHurtEvent event) {
        LivingEntity entity = event.getEntity();
        if (!(entity.m_9236_() instanceof ServerLevel level)) return;

        DayTenData data = getData(level);
        if (!data.isTriggered()) return;

        // Any damage to an Enemy is cancelled, whatever its source, and this case needs only
        // Enemy, not Mob as well as the other handlers require.
        if (entity instanceof Enemy) {
            event.setCanceled(true);
        }
    }

    @SubscribeEvent
    public static void onLivingTick(LivingEvent.LivingTickEvent event) {
        LivingEntity entity = event.getEntity();
        if (!(entity.m_9236_() instanceof ServerLevel level)) return;

        DayTenData data = getData(level);
        if (!data.isTriggered()) return;

        if (entity instanceof Mob mob && entity instanceof Enemy) {
            // Only a player target is dropped; a hostile mob may keep targeting other entities.
            if (mob.m_5448_() instanceof Player) {
                mob.m_6710_(null);
            }
            double x = entity.m_20185_();
            // The particle sits at the entity's position raised by m_20192_, with a random spread
            // of 0.2 on each axis.
            double y = entity.m_20186_() + entity.m_20192_();
            double z = entity.m_20189_();
            level.m_8767_(ParticleTypes.f_123762_,
                    x, y, z,
                    1, 0.2, 0.2, 0.2, 0.01);
        }
    }
}
