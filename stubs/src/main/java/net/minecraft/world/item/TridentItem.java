// Stand-in host API (see README).
package net.minecraft.world.item;
/** Throwing is not simulated. */
public class TridentItem extends Item {
    public TridentItem(Properties properties) { super(properties); }
}
