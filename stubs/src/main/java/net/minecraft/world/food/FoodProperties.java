// Stand-in host API (see README).
package net.minecraft.world.food;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;
import net.minecraft.world.effect.MobEffectInstance;

/** Hunger is not simulated: only the effects are kept. */
public record FoodProperties(List<PossibleEffect> effects) {
    public record PossibleEffect(Supplier<MobEffectInstance> effect, float chance) {}

    public static class Builder {
        private final List<PossibleEffect> effects = new ArrayList<>();

        /**
         * Values passed here are ignored, while Minecraft stores them for eating.
         */
        public Builder m_38760_(int nutrition) { return this; }
        public Builder m_38758_(float saturationModifier) { return this; }
        public Builder m_38765_() { return this; }

        public Builder effect(Supplier<MobEffectInstance> effect, float chance) {
            effects.add(new PossibleEffect(effect, chance));
            return this;
        }

        public FoodProperties m_38767_() { return new FoodProperties(List.copyOf(effects)); }
    }
}
