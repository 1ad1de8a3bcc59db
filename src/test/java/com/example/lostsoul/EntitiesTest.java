/*
 * Spawns You and the mystery man in the test player's level at time 1000. It checks that only the
 * mystery man reports m_6060_, that You has 9999 health, and that one hit from the player makes
 * You target the player and strike back.
 */
package com.example.lostsoul;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.example.lostsoul.entity.ModEntities;
import com.example.lostsoul.entity.custom.YouEntity;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.level.Level;
import org.junit.jupiter.api.Test;

class EntitiesTest {
    @Test
    void youIgnoresTheSunAndHitsBackWhileOtherZombiesBurn() {
        ServerPlayer player = Game.start();
        Level level = player.m_9236_();
        level.m_8615_(1000);
        YouEntity you = ModEntities.YOU.get().m_20615_(level);
        Zombie mysteryMan = ModEntities.MYSTERY_MAN.get().m_20615_(level);
        level.m_7967_(you);
        level.m_7967_(mysteryMan);
        Game.ticks(1);
        assertEquals(9999.0F, you.m_21223_());
        assertFalse(you.m_6060_());
        assertTrue(mysteryMan.m_6060_());
        you.m_146884_(player.m_20182_());
        you.m_6469_(player.m_269291_().m_269075_(player), 1.0F);
        Game.ticks(1);
        assertSame(player, you.m_5448_());
        // 17 expects one hit of 3 points against a player at 20 health.
        assertEquals(17.0F, player.m_21223_());
    }
}
