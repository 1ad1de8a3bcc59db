package com.example.lostsoul.events;

import com.example.lostsoul.entity.ModEntities;
import com.example.lostsoul.entity.custom.FakePlayerEntity;

import net.minecraft.server.level.ServerPlayer;

public class ModWorldEvents {
    /**
     * Puts a copy of the player into the player's level; the copy then acts on its own.
     */
    public static void triggerForPlayer(ServerPlayer player) {
        FakePlayerEntity fake = ModEntities.FAKE_PLAYER.get().m_20615_(player.m_9236_());
        if (fake == null) return;
        fake.copyFromPlayer(player);
        player.m_9236_().m_7967_(fake);
    }
}
