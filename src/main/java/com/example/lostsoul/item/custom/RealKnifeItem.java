/*
 * Sword on the netherite tier with an attack damage modifier of 3, an attack speed modifier of
 * -2.4F and default item properties.
 */
package com.example.lostsoul.item.custom;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.Tiers;

public class RealKnifeItem extends SwordItem {
    public RealKnifeItem() {
        super(Tiers.NETHERITE, 3, -2.4F, new Item.Properties());
    }
}
