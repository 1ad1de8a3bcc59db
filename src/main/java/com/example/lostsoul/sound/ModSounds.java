/*
 * Declares the mod's sound events in a deferred register under the lostsoul namespace, one
 * RegistryObject field per sound. Each entry pairs a registry name with a supplier that builds the
 * SoundEvent from the matching lostsoul location. The suppliers run only when the register,
 * attached through register(IEventBus), fires during registration. Other code reads the sounds
 * through get(), as StartFightModePacket does for JOIN_FIGHT and NECROPTOSIS.
 */
package com.example.lostsoul.sound;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModSounds {
    /**
     * Each entry below is added to this register as the class initialises, before register hands
     * it to the event bus.
     */
    public static final DeferredRegister<SoundEvent> SOUNDS =
            DeferredRegister.create(ForgeRegistries.SOUND_EVENTS, "lostsoul");

    /**
     * Lookups go by the registry name, not the field name: this sound is
     * lostsoul:lostsoul_mysterygo.
     */
    public static final RegistryObject<SoundEvent> MYSTERY_GO = SOUNDS.register("lostsoul_mysterygo",
            () -> SoundEvent.m_262824_(new ResourceLocation("lostsoul", "lostsoul_mysterygo")));

    public static final RegistryObject<SoundEvent> GENOCIDE_MUSIC = SOUNDS.register("genocide_music",
            () -> SoundEvent.m_262824_(new ResourceLocation("lostsoul", "genocide_music")));

    public static final RegistryObject<SoundEvent> HERE_WE_ARE = SOUNDS.register("mus_hereweare",
            () -> SoundEvent.m_262824_(new ResourceLocation("lostsoul", "mus_hereweare")));

    public static final RegistryObject<SoundEvent> SOUND_START_FOR_U = SOUNDS.register("sound_start_for_u",
            () -> SoundEvent.m_262824_(new ResourceLocation("lostsoul", "sound_start_for_u")));

    public static final RegistryObject<SoundEvent> WHISPER = SOUNDS.register("whisper",
            () -> SoundEvent.m_262824_(new ResourceLocation("lostsoul", "whisper")));

    public static final RegistryObject<SoundEvent> EVIL_LAUGH = SOUNDS.register("evil_laugh",
            () -> SoundEvent.m_262824_(new ResourceLocation("lostsoul", "evil_laugh")));

    public static final RegistryObject<SoundEvent> JOIN_FIGHT = SOUNDS.register("join_fight",
            () -> SoundEvent.m_262824_(new ResourceLocation("lostsoul", "join_fight")));

    public static final RegistryObject<SoundEvent> NECROPTOSIS = SOUNDS.register("necroptosis",
            () -> SoundEvent.m_262824_(new ResourceLocation("lostsoul", "necroptosis")));

    /**
     * The id here is 0_0_slowed, which has nothing in common in form with the field name
     * ZERO_ZERO.
     */
    public static final RegistryObject<SoundEvent> ZERO_ZERO = SOUNDS.register("0_0_slowed",
            () -> SoundEvent.m_262824_(new ResourceLocation("lostsoul", "0_0_slowed")));

    public static final RegistryObject<SoundEvent> DISTRESS_SIGNAL = SOUNDS.register("distress_signal",
            () -> SoundEvent.m_262824_(new ResourceLocation("lostsoul", "distress_signal")));

    /**
     * Must be given the mod event bus before registration runs; until then each RegistryObject
     * holds no value, and get() has nothing to return.
     */
    public static void register(IEventBus eventBus) {
        SOUNDS.register(eventBus);
    }
}
