// Stand-in host API (see README).
package net.minecraft.world.item;
/**
 * Holds only three items.
 */
public class Items {
    public static final Item f_41852_ = new Item(new Item.Properties());
    public static final Item f_42399_ = new Item(new Item.Properties());
    public static final Item f_42590_ = new Item(new Item.Properties());
}
