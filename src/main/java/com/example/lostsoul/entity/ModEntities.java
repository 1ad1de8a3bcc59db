/*
 * Holds the mod's deferred entity type registry and four entity types, built lazily once register
 * has handed it the mod event bus. YOU and FAKE_PLAYER construct the mod's own classes.
 * MYSTERY_MAN and AMALGAMATE are separate registry ids that each construct plain vanilla Zombie
 * instances. Every type still needs an attribute set, which LostSoul supplies in
 * registerAttributes.
 */
package com.example.lostsoul.entity;

import com.example.lostsoul.entity.custom.FakePlayerEntity;
import com.example.lostsoul.entity.custom.YouEntity;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModEntities {
    public static final DeferredRegister<EntityType<?>> ENTITY_TYPES =
            DeferredRegister.create(ForgeRegistries.ENTITY_TYPES, "lostsoul");

    /**
     * m_20699_ gets 0.6F and 1.95F here, as for the two Zombie types; FAKE_PLAYER uses 1.8F. Each
     * m_20712_ string matches its registry name.
     */
    public static final RegistryObject<EntityType<YouEntity>> YOU = ENTITY_TYPES.register("you",
            () -> EntityType.Builder.m_20704_(YouEntity::new, MobCategory.MONSTER)
                    .m_20699_(0.6F, 1.95F).m_20712_("you"));
    /**
     * AMBIENT category; the other three are MONSTER.
     */
    public static final RegistryObject<EntityType<FakePlayerEntity>> FAKE_PLAYER = ENTITY_TYPES.register("fake_player",
            () -> EntityType.Builder.m_20704_(FakePlayerEntity::new, MobCategory.AMBIENT)
                    .m_20699_(0.6F, 1.8F).m_20712_("fake_player"));
    public static final RegistryObject<EntityType<Zombie>> MYSTERY_MAN = ENTITY_TYPES.register("mystery_man",
            () -> EntityType.Builder.<Zombie>m_20704_(Zombie::new, MobCategory.MONSTER)
                    .m_20699_(0.6F, 1.95F).m_20712_("mystery_man"));
    public static final RegistryObject<EntityType<Zombie>> AMALGAMATE = ENTITY_TYPES.register("amalgamate",
            () -> EntityType.Builder.<Zombie>m_20704_(Zombie::new, MobCategory.MONSTER)
                    .m_20699_(0.6F, 1.95F).m_20712_("amalgamate"));

    public static void register(IEventBus eventBus) {
        ENTITY_TYPES.register(eventBus);
    }
}
