// Stand-in host API (see README).
package net.minecraft.sounds;
import net.minecraft.resources.ResourceLocation;

public class SoundEvents {
    public static final SoundEvent f_12052_ = new SoundEvent(new ResourceLocation("minecraft", "entity.illusioner.mirror_move"));
}
