// Stand-in host API (see README).
package net.minecraft.world.item;
/** Attacking is not simulated; the tier gives the durability. */
public class SwordItem extends Item {
    public SwordItem(Tier tier, int attackDamageModifier, float attackSpeedModifier, Properties properties) {
        super(properties.m_41503_(tier.m_6609_()));
    }
}
