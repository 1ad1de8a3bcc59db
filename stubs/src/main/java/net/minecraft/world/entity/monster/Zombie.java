// Stand-in host API (see README).
package net.minecraft.world.entity.monster;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;

/** Burns in daylight when sun-sensitive; daylight is day time 0 to 11999 of each day. */
public class Zombie extends Monster {
    public Zombie(EntityType<? extends Zombie> type, Level level) { super(type, level); }

    public static AttributeSupplier.Builder m_34328_() {
        return Monster.m_33035_().m_22268_(Attributes.f_22277_, 35.0).m_22268_(Attributes.f_22279_, 0.23).m_22268_(Attributes.f_22281_, 3.0).m_22268_(Attributes.f_22284_, 2.0);
    }

    protected boolean m_5884_() { return true; }

    @Override
    public void m_8107_() {
        if (!m_9236_().f_46443_ && m_5884_() && m_9236_().m_46468_() % 24000 < 12000) m_20254_(8);
        super.m_8107_();
    }
}
