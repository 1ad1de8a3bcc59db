package com.example.lostsoul.network;

import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.client.resources.sounds.SimpleSoundInstance;
import net.minecraft.client.resources.sounds.SoundInstance;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Sends one sound event id to the client, which looks it up in the sound registry and starts it,
 * first stopping the track the previous packet started. current holds that single track across
 * packets so stopCurrent can end it. An unknown id leaves the current track running.
 */
public class StartMusicPacket {
    // The track the last StartMusicPacket started; client side only.
    private static SoundInstance current;

    private final ResourceLocation soundId;

    public StartMusicPacket(ResourceLocation soundId) {
        this.soundId = soundId;
    }

    public static void encode(StartMusicPacket msg, FriendlyByteBuf buf) {
        // The sound id is the only field, so decode reads back exactly this one resource location.
        buf.m_130085_(msg.soundId);
    }

    public static StartMusicPacket decode(FriendlyByteBuf buf) {
        return new StartMusicPacket(buf.m_130281_());
    }

    public static void handle(StartMusicPacket msg, Supplier<NetworkEvent.Context> ctx) {
        ctx.get().enqueueWork(() -> {
            SoundEvent sound = ForgeRegistries.SOUND_EVENTS.getValue(msg.soundId);
            // Returns before stopCurrent, so the previous track keeps going.
            if (sound == null) return;
            stopCurrent();
            current = SimpleSoundInstance.m_119745_(sound);
            Minecraft.m_91087_().m_91106_().m_120367_(current);
        });
        ctx.get().setPacketHandled(true);
    }

    /**
     * Package-visible for other handlers in this package; does nothing when current is null.
     */
    static void stopCurrent() {
        if (current != null) {
            Minecraft.m_91087_().m_91106_().m_120399_(current);
            // Cleared so a second stop does nothing.
            current = null;
        }
    }
}
