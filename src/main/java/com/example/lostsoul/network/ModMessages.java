/*
 * Builds the mod's one network channel and binds each packet class to a numeric id, an encoder, a
 * decoder and a handler. register walks the packet classes in a fixed order, and packetId hands
 * out ids 0, 1, 2 and so on in that order. Both sides must therefore run the same registration
 * code for ids to mean the same class. The connection check accepts a peer only when its version
 * string equals PROTOCOL_VERSION.
 */
package com.example.lostsoul.network;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.simple.SimpleChannel;

public class ModMessages {
    /**
     * Both accept predicates use equals against this value, so a peer reporting any other string,
     * for example "2", is refused.
     */
    private static final String PROTOCOL_VERSION = "1";

    public static final SimpleChannel INSTANCE = NetworkRegistry.newSimpleChannel(
            new ResourceLocation("lostsoul", "warnings"),
            () -> PROTOCOL_VERSION,
            PROTOCOL_VERSION::equals,
            PROTOCOL_VERSION::equals
    );
    /**
     * Static and never reset, so ids keep rising across calls to register rather than starting
     * again from 0.
     */
    private static int packetId = 0;

    // 每个 packet 需要 encode、decode、handler
    public static void register() {
        // Ids follow position: StartMusicPacket gets 0, StopMusicPacket 1, and so on down to
        // DamagePlayerPacket at 11. Inserting or moving a line shifts the id of every packet after
        // it.
        INSTANCE.registerMessage(packetId++, StartMusicPacket.class,
                StartMusicPacket::encode, StartMusicPacket::decode, StartMusicPacket::handle);
        INSTANCE.registerMessage(packetId++, StopMusicPacket.class,
                StopMusicPacket::encode, StopMusicPacket::decode, StopMusicPacket::handle);

        INSTANCE.registerMessage(packetId++, StartOverlayPacket.class,
                StartOverlayPacket::encode, StartOverlayPacket::decode, StartOverlayPacket::handle);
        INSTANCE.registerMessage(packetId++, StopOverlayPacket.class,
                StopOverlayPacket::encode, StopOverlayPacket::decode, StopOverlayPacket::handle);
        INSTANCE.registerMessage(packetId++, ClearAllOverlaysPacket.class,
                ClearAllOverlaysPacket::encode, ClearAllOverlaysPacket::decode, ClearAllOverlaysPacket::handle);

        INSTANCE.registerMessage(packetId++, GiveTutorialBookPacket.class,
                GiveTutorialBookPacket::encode, GiveTutorialBookPacket::decode, GiveTutorialBookPacket::handle);
        INSTANCE.registerMessage(packetId++, OpenDisclaimerScreenPacket.class,
                OpenDisclaimerScreenPacket::encode, OpenDisclaimerScreenPacket::decode, OpenDisclaimerScreenPacket::handle);
        INSTANCE.registerMessage(packetId++, RestorePagePacket.class,
                RestorePagePacket::encode, RestorePagePacket::decode, RestorePagePacket::handle);
        INSTANCE.registerMessage(packetId++, ShowWarningPacket.class,
                ShowWarningPacket::encode, ShowWarningPacket::decode, ShowWarningPacket::handle);

        INSTANCE.registerMessage(packetId++, StartFightModePacket.class,
                StartFightModePacket::encode, StartFightModePacket::decode, StartFightModePacket::handle);
        INSTANCE.registerMessage(packetId++, ExitFightModePacket.class,
                ExitFightModePacket::encode, ExitFightModePacket::decode, ExitFightModePacket::handle);

        INSTANCE.registerMessage(packetId++, DamagePlayerPacket.class,
                DamagePlayerPacket::encode, DamagePlayerPacket::decode, DamagePlayerPacket::handle);

    }
}
