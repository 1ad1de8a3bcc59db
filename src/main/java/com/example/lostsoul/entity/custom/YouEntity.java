/*
 * A Zombie subtype whose constructor passes 0 to m_20254_ and whose m_5884_ always returns false.
 * Its m_8099_ registers goals without calling super: float and melee attack at priority 0, a
 * stroll at 0.8D, looking at players with 8.0F, random looking, and a HurtByTargetGoal target
 * goal. Its static m_34328_ keeps Zombie's builder but sets f_22276_ to 9999.0 and f_22279_ to
 * 0.3.
 */
package com.example.lostsoul.entity.custom;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class YouEntity extends Zombie {

    public YouEntity(EntityType<? extends Zombie> type, Level level) {
        super(type, level);
        this.m_20254_(0);
    }

    @Override
    public boolean m_5884_() {
        return false;
    }

    @Override
    protected void m_8099_() {
        this.f_21345_.m_25352_(0, new FloatGoal(this));
        // Shares priority 0 with FloatGoal; the false argument goes to MeleeAttackGoal's
        // constructor as given.
        this.f_21345_.m_25352_(0, new MeleeAttackGoal(this, 1.0D, false));
        this.f_21345_.m_25352_(1, new WaterAvoidingRandomStrollGoal(this, 0.8D));
        this.f_21345_.m_25352_(2, new LookAtPlayerGoal(this, Player.class, 8.0F));
        this.f_21345_.m_25352_(3, new RandomLookAroundGoal(this));

        // 被攻击后立刻反击
        this.f_21346_.m_25352_(1, new HurtByTargetGoal(this).m_26044_());
    }

    /**
     * A static method with the same signature hides Zombie.m_34328_, so only calls made through
     * YouEntity get these values.
     */
    public static AttributeSupplier.Builder m_34328_() {
        return Zombie.m_34328_()
                .m_22268_(Attributes.f_22276_, 9999.0D)
                .m_22268_(Attributes.f_22279_, 0.3D);
    }
}
