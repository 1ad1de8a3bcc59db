/*
 * Item that, when used, opens an ImageDisplayScreen showing the image path fixed at construction,
 * but only when level.f_46443_ is set; the held stack is handed back untouched in the result.
 */
package com.example.lostsoul.item.custom;

import com.example.lostsoul.client.gui.ImageDisplayScreen;

import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.NotNull;

public class ImageDisplayItem extends Item {
    /**
     * Passed as-is to every ImageDisplayScreen this item opens; each item instance carries exactly
     * one path, set once by the constructor.
     */
    private final String imagePath;

    public ImageDisplayItem(Properties properties, String imagePath) {
        super(properties);
        this.imagePath = imagePath;
    }

    @Override
    public @NotNull InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        // The stack is read only so it can be returned in the result holder; nothing on it is
        // changed.
        ItemStack itemStack = player.m_21120_(hand);

        // 在客户端打开图片展示GUI
        if (level.f_46443_) {
            Minecraft.m_91087_().m_91152_(new ImageDisplayScreen(Component.m_237113_("Image"), imagePath));
        }

        return InteractionResultHolder.m_19090_(itemStack);
    }
}
