// Stand-in host API (see README).
package net.minecraft.client.resources.sounds;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;

/**
 * Keeps no position, attenuation or looping, unlike Minecraft's class.
 */
public record SimpleSoundInstance(ResourceLocation location, SoundSource source, float volume, float pitch) implements SoundInstance {
    public static SimpleSoundInstance m_119755_(SoundEvent sound, float pitch, float volume) { return new SimpleSoundInstance(sound.m_11660_(), SoundSource.MASTER, volume, pitch); }
    public static SimpleSoundInstance m_119745_(SoundEvent sound) { return new SimpleSoundInstance(sound.m_11660_(), SoundSource.MUSIC, 1.0F, 1.0F); }

    @Override
    public ResourceLocation m_7904_() { return location; }
}
