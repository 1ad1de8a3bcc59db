/*
 * Drives world events, by command or by setting the level time. The first event spawns a copy of
 * the player that laughs and leaves when its owner comes close or after a fixed lifespan. Day
 * seven posts a message and a sound. Day ten changes hostile mobs and is stored in DayTenData.
 * summonCopy runs the command and returns the first copy found, throwing if none spawned.
 */
package com.example.lostsoul;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.example.lostsoul.entity.ModEntities;
import com.example.lostsoul.entity.custom.FakePlayerEntity;
import com.example.lostsoul.event.DayTenData;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraftforge.fml.loading.Launcher;
import org.junit.jupiter.api.Test;

class WorldEventsTest {
    static FakePlayerEntity summonCopy(ServerPlayer player) {
        Launcher.chat("/lostsoul event event_chara_1");
        return (FakePlayerEntity) player.m_9236_().entities().stream().filter(e -> e instanceof FakePlayerEntity).findFirst().orElseThrow();
    }

    @Test
    void copyOfThePlayerLaughsAndVanishesWhenItsOwnerComesNear() {
        ServerPlayer player = Game.start();
        FakePlayerEntity copy = summonCopy(player);
        // The copy records the owner's m_20148_ and shows the name Player.
        assertEquals(player.m_20148_(), copy.getOwnerUUID());
        assertEquals("Player", copy.m_5446_().getString());
        Game.ticks(5);
        // Moving onto the copy's position brings the owner close, and the 20 ticks give the copy
        // time to react.
        player.m_146884_(copy.m_20182_());
        Game.ticks(20);
        assertTrue(copy.m_213877_());
        assertTrue(player.m_9236_().sounds.contains(SoundEvents.f_12052_));
        assertEquals(1, Game.said(player, "你找到我了"));
    }

    @Test
    void copyDespawnsAfterItsLifespan() {
        ServerPlayer player = Game.start();
        FakePlayerEntity copy = summonCopy(player);
        // Moved far off, so nearness cannot remove the copy and only its lifespan can.
        player.m_6034_(10000, 0, 10000);
        Game.ticks(600);
        assertFalse(copy.m_213877_());
        // The copy is present after 600 ticks and gone after 601, which pins the lifespan to that
        // boundary.
        Game.ticks(1);
        assertTrue(copy.m_213877_());
    }

    @Test
    void daySevenRunsByCommandAndOncePerPlayerAtDaySeven() {
        ServerPlayer player = Game.start();
        Launcher.chat("/lostsoul event event_chara_2");
        Game.ticks(1);
        assertEquals(1, Game.said(player, "Day seven"));
        assertTrue(Game.client().m_91106_().playing.stream().anyMatch(s -> s.m_7904_().path().equals("distress_signal")));
        // 143998 is two ticks before 144000, six days of 24000 ticks. One tick leaves the count at
        // 1 and three more raise it to 2, so the timed trigger fires even though the command
        // already ran the event.
        player.m_9236_().m_8615_(143998);
        Game.ticks(1);
        assertEquals(1, Game.said(player, "Day seven"));
        Game.ticks(3);
        assertEquals(2, Game.said(player, "Day seven"));
    }

    @Test
    void fromDayTenHostileMobsArePacifiedAndPlayersToldOnce() {
        ServerPlayer player = Game.start();
        ServerLevel level = (ServerLevel) player.m_9236_();
        Zombie early = ModEntities.MYSTERY_MAN.get().m_20615_(level);
        level.m_7967_(early);
        early.m_6710_(player);
        // Two ticks before 216000, nine 24000-tick days. After one tick the early mob still
        // targets the player and m_6469_ returns true; after the next tick neither holds.
        level.m_8615_(215998);
        Game.ticks(1);
        assertSame(player, early.m_5448_());
        assertTrue(early.m_6469_(level.m_269111_().m_269264_(), 1.0F));
        Game.ticks(1);
        assertNull(early.m_5448_());
        assertFalse(early.m_6469_(level.m_269111_().m_269264_(), 1.0F));
        Zombie late = ModEntities.AMALGAMATE.get().m_20615_(level);
        // A target set before the mob is added, and another set after, both end with no target.
        late.m_6710_(player);
        level.m_7967_(late);
        assertNull(late.m_5448_());
        late.m_6710_(player);
        Game.ticks(3);
        assertNull(late.m_5448_());
        assertEquals(1, Game.said(player, "Day ten"));
        // A mob in a second, separate ServerLevel must also return false from m_6469_.
        Zombie inTheNether = ModEntities.MYSTERY_MAN.get().m_20615_(new ServerLevel(Launcher.server));
        assertFalse(inTheNether.m_6469_(level.m_269111_().m_269264_(), 1.0F));
        DayTenData data = new DayTenData();
        data.setTriggered(true);
        // The triggered flag must survive a write into a fresh tag and a load back.
        assertTrue(DayTenData.load(data.m_7176_(new CompoundTag())).isTriggered());
    }
}
