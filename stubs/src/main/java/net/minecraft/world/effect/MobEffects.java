// Stand-in host API (see README).
package net.minecraft.world.effect;
public class MobEffects {
    public static final MobEffect f_19605_ = new MobEffect("regeneration");
    public static final MobEffect f_19618_ = new MobEffect("saturation");
}
