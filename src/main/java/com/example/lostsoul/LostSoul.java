/*
 * Mod entry point for lostsoul. The constructor hands the mod event bus to each deferred register
 * holder, so items, blocks, entity types, sounds and creative tabs are created when the registry
 * events fire. The nested MOD-bus subscriber registers the network channel during common setup and
 * attaches an attribute set to each of the four mod entity types. The FORGE-bus subscriber adds
 * the mod's commands whenever the server builds its command dispatcher.
 */
package com.example.lostsoul;

import com.example.lostsoul.block.ModBlocks;
import com.example.lostsoul.command.ModCommands;
import com.example.lostsoul.entity.ModEntities;
import com.example.lostsoul.entity.custom.FakePlayerEntity;
import com.example.lostsoul.entity.custom.YouEntity;
import com.example.lostsoul.item.ModCreativeModeTabs;
import com.example.lostsoul.item.ModItems;
import com.example.lostsoul.network.ModMessages;
import com.example.lostsoul.sound.ModSounds;

import net.minecraft.world.entity.monster.Zombie;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

@Mod("lostsoul")
public class LostSoul {
    public LostSoul() {
        IEventBus modEventBus = FMLJavaModLoadingContext.get().getModEventBus();
        ModItems.register(modEventBus);
        ModBlocks.register(modEventBus);
        ModEntities.register(modEventBus);
        ModSounds.register(modEventBus);
        ModCreativeModeTabs.register(modEventBus);
    }

    @Mod.EventBusSubscriber(modid = "lostsoul", bus = Mod.EventBusSubscriber.Bus.MOD)
    public static class ModEventBusEvents {
        @SubscribeEvent
        public static void commonSetup(FMLCommonSetupEvent event) {
            // enqueueWork defers channel registration onto the main thread, because common setup
            // handlers for different mods may run in parallel.
            event.enqueueWork(ModMessages::register);
        }

        @SubscribeEvent
        public static void registerAttributes(EntityAttributeCreationEvent event) {
            // YOU and the two Zombie-backed types share the builder from m_34328_, while
            // FAKE_PLAYER uses its own createAttributes.
            event.put(ModEntities.YOU.get(), YouEntity.m_34328_().m_22265_());
            event.put(ModEntities.FAKE_PLAYER.get(), FakePlayerEntity.createAttributes().m_22265_());
            event.put(ModEntities.MYSTERY_MAN.get(), Zombie.m_34328_().m_22265_());
            event.put(ModEntities.AMALGAMATE.get(), Zombie.m_34328_().m_22265_());
        }
    }

    @Mod.EventBusSubscriber(modid = "lostsoul", bus = Mod.EventBusSubscriber.Bus.FORGE)
    public static class ForgeEvents {
        @SubscribeEvent
        public static void onRegisterCommands(RegisterCommandsEvent event) {
            // Fires each time the server builds its dispatcher, such as at startup and on reload.
            ModCommands.register(event.getDispatcher());
        }
    }
}
