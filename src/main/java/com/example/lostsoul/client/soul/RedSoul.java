package com.example.lostsoul.client.soul;

import net.minecraft.world.entity.player.Player;

/**
 * 红色灵魂模式的占位实现。当前不执行任何操作，用于标记不同的状态。
 */
public class RedSoul {
    /**
     * 红色灵魂的更新（占位实现）
     */
    public void tick(Player player) {
    }
}
