/*
 * Declares the mod's items in one DeferredRegister, each as a RegistryObject whose supplier builds
 * the item only when the registry event fires. Many entries are plain Item instances with default
 * Item.Properties. Others chain more Item.Properties and FoodProperties.Builder calls, or use
 * library subclasses and the mod's own TutorialBookItem, RealKnifeItem and ImageDisplayItem. Code
 * such as ModCreativeModeTabs reads these fields with get(). That works only after register has
 * attached ITEMS to the event bus and registration has run.
 */
package com.example.lostsoul.item;

import com.example.lostsoul.entity.ModEntities;
import com.example.lostsoul.item.custom.ImageDisplayItem;
import com.example.lostsoul.item.custom.RealKnifeItem;
import com.example.lostsoul.item.custom.TutorialBookItem;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.BowlFoodItem;
import net.minecraft.world.item.HoneyBottleItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.TridentItem;
import net.minecraftforge.common.ForgeSpawnEggItem;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModItems {
    public static final DeferredRegister<Item> ITEMS =
            DeferredRegister.create(ForgeRegistries.ITEMS, "lostsoul");
    /**
     * Each name here becomes the path of lostsoul:<name>. The supplier runs during item
     * registration, so it must not call get() on objects that may not be registered yet.
     */
    public static final RegistryObject<Item> TUTORIAL_BOOK = ITEMS.register("tutorial_book",
            () -> new TutorialBookItem(new Item.Properties().m_41487_(1)));
    public static final RegistryObject<Item> ICE_ETHER = ITEMS.register("ice_ether",
            () -> new Item(new Item.Properties()));
    public static final RegistryObject<Item> RAW_ICE_ETHER = ITEMS.register("raw_ice_ether",
            () -> new Item(new Item.Properties()));
    /**
     * The slash makes the id lostsoul:material/cardboard, so resources looked up by item id use
     * that nested path.
     */
    public static final RegistryObject<Item> CARDBOARD = ITEMS.register("material/cardboard",
            () -> new Item(new Item.Properties()));
    public static final RegistryObject<Item> MONSTER_SOUL = ITEMS.register("monster_soul",
            () -> new Item(new Item.Properties()));
    public static final RegistryObject<Item> LOST_MONSTER_SOUL = ITEMS.register("lost_monster_soul",
            () -> new Item(new Item.Properties()));
    public static final RegistryObject<Item> PIECE_MONSTER_SOUL = ITEMS.register("piece_monster_soul",
            () -> new Item(new Item.Properties()));
    /**
     * Through Forge's effect(supplier, chance), eating always applies a new MobEffectInstance of
     * MobEffects.f_19605_. It lasts 600 ticks (30 seconds at 20 ticks per second) at amplifier 0,
     * which is level I. The supplier builds a fresh instance for each use, rather than sharing one
     * object.
     */
    public static final RegistryObject<Item> DETERMINATION_BOTTLE = ITEMS.register("determination_bottle",
            () -> new HoneyBottleItem(new Item.Properties().m_41487_(16)
                    .m_41495_(Items.f_42590_)
                    .m_41489_(new FoodProperties.Builder().m_38765_().m_38760_(6).m_38758_(2f)
                            .effect(()-> new MobEffectInstance(MobEffects.f_19605_, 600, 0), 1f)
                            .m_38767_())));
    /**
     * Same as DETERMINATION_BOTTLE, except the builder gets 3f instead of 2f and the effect uses
     * amplifier 1 (level II) for the same 600 ticks.
     */
    public static final RegistryObject<Item> CONCENTRATED_DETERMINATION_BOTTLE = ITEMS.register("concentrated_determination_bottle",
            () -> new HoneyBottleItem(new Item.Properties().m_41487_(16)
                    .m_41495_(Items.f_42590_)
                    .m_41489_(new FoodProperties.Builder().m_38765_().m_38760_(6).m_38758_(3f)
                            .effect(()-> new MobEffectInstance(MobEffects.f_19605_, 600, 1), 1f)
                            .m_38767_())));
    /**
     * Food with no effects. TOMATO, SPAGHETTI_BOX and KETCHUP pass the same builder values 2 and
     * 2f.
     */
    public static final RegistryObject<Item> TOMATO = ITEMS.register("tomato",
            () -> new Item(new Item.Properties()
                    .m_41489_(new FoodProperties.Builder().m_38765_().m_38760_(2).m_38758_(2f).m_38767_())));
    public static final RegistryObject<Item> SPAGHETTI_BOX = ITEMS.register("spaghetti_box",
            ()-> new Item(new Item.Properties()
                    .m_41489_((new FoodProperties.Builder().m_38765_().m_38760_(2).m_38758_(2f).m_38767_()))));
    /**
     * A BowlFoodItem rather than a plain Item, given Items.f_42399_ through m_41495_ and the
     * builder value 1 in place of 2.
     */
    public static final RegistryObject<Item> SPAGHETTI = ITEMS.register("spaghetti",
            ()-> new BowlFoodItem(new Item.Properties().m_41487_(16)
                    .m_41495_(Items.f_42399_)
                    .m_41489_((new FoodProperties.Builder().m_38765_().m_38760_(1).m_38758_(2f).m_38767_()))));
    public static final RegistryObject<Item> MONSTER_SOUL_PAPYRUS = ITEMS.register("monster_soul_papyrus",
            () -> new Item(new Item.Properties()));
    public static final RegistryObject<Item> MONSTER_SOUL_SANS = ITEMS.register("monster_soul_sans",
            () -> new Item(new Item.Properties()));
    public static final RegistryObject<Item> KETCHUP = ITEMS.register("ketchup",
            ()-> new Item(new Item.Properties()
                    .m_41489_((new FoodProperties.Builder().m_38765_().m_38760_(2).m_38758_(2f).m_38767_()))));
    /**
     * The effect runs 300 ticks, which is 15 seconds, at amplifier 0, with chance 1f.
     */
    public static final RegistryObject<Item> BUTTERSCOTCH_CINNAMON_PIE = ITEMS.register("butterscotch_cinnamon_pie",
            ()-> new Item(new Item.Properties().m_41487_(16)
                    .m_41495_(Items.f_42399_)
                    .m_41489_((new FoodProperties.Builder().m_38765_().m_38760_(10).m_38758_(1f)
                            .effect(()-> new MobEffectInstance(MobEffects.f_19605_, 300, 0), 1f)
                            .m_38767_()))));
    public static final RegistryObject<Item> MONSTER_SOUL_TORIEL = ITEMS.register("monster_soul_toriel",
            () -> new Item(new Item.Properties()));
    public static final RegistryObject<Item> MONSTER_SOUL_ASGORE = ITEMS.register("monster_soul_asgore",
            () -> new Item(new Item.Properties()));
    /**
     * Built like DETERMINATION_BOTTLE, but the effect lasts only 100 ticks, which is 5 seconds.
     */
    public static final RegistryObject<Item> TEA_BOTTLE = ITEMS.register("tea_bottle",
            ()-> new HoneyBottleItem(new Item.Properties().m_41487_(16)
                    .m_41495_(Items.f_42590_)
                    .m_41489_(new FoodProperties.Builder().m_38765_().m_38760_(6).m_38758_(2f)
                            .effect(()-> new MobEffectInstance(MobEffects.f_19605_, 100, 0), 1f)
                            .m_38767_())));
    /**
     * Takes no Properties here, so whatever properties this item uses are set inside RealKnifeItem
     * itself.
     */
    public static final RegistryObject<Item> REAL_KNIFE = ITEMS.register("real_knife",
            () -> new RealKnifeItem());
    /**
     * A vanilla TridentItem with m_41503_(500). Its behaviour on use comes from TridentItem, not
     * from code in this mod.
     */
    public static final RegistryObject<Item> LANCE = ITEMS.register("lance",
            () -> new TridentItem(new Item.Properties().m_41503_(500)));
    public static final RegistryObject<Item> MONSTER_SOUL_UNDYNE = ITEMS.register("monster_soul_undyne",
            () -> new Item(new Item.Properties()));
    public static final RegistryObject<Item> COMIC_MEOW = ITEMS.register("comic_meow",
            () -> new Item(new Item.Properties()));
    public static final RegistryObject<Item> MONSTER_SOUL_ALPHYS = ITEMS.register("monster_soul_alphys",
            () -> new Item(new Item.Properties()));
    public static final RegistryObject<Item> SOUL_ALL = ITEMS.register("soul_all",
            () -> new Item(new Item.Properties()));
    /**
     * Passes the ModEntities RegistryObject itself as the entity supplier, not its get() value.
     * ForgeSpawnEggItem resolves the entity type later, so item registration does not depend on
     * entity registration running first. The two hex ints are the egg's RGB colours.
     */
    public static final RegistryObject<Item> MYSTERYMAN_SPAWN_EGG = ITEMS.register("mysteryman_spawn_egg",
            () -> new ForgeSpawnEggItem(ModEntities.MYSTERY_MAN, 0xFFFFFF, 0x000000, new Item.Properties()));
    public static final RegistryObject<Item> AMALGAMATE_SPAWN_EGG = ITEMS.register("amalgamate_spawn_egg",
            () -> new ForgeSpawnEggItem(ModEntities.AMALGAMATE, 0x696969, 0x778899, new Item.Properties()));
    /**
     * The three picture items differ only in the texture path passed to ImageDisplayItem, which
     * handles how that path is used.
     */
    public static final RegistryObject<Item> PICTURE_1 = ITEMS.register("picture_1",
            () -> new ImageDisplayItem(new Item.Properties(), "textures/gui/picture_1.png"));
    public static final RegistryObject<Item> PICTURE_2 = ITEMS.register("picture_2",
            () -> new ImageDisplayItem(new Item.Properties(), "textures/gui/picture_2.png"));
    public static final RegistryObject<Item> PICTURE_3 = ITEMS.register("picture_3",
            () -> new ImageDisplayItem(new Item.Properties(), "textures/gui/picture_3.png"));
    /**
     * Call once with the same event bus as ModCreativeModeTabs.register. The tabs call get() on
     * these items, so items that are never registered cannot be shown in the tabs.
     */
    public static void register(IEventBus eventBus) {
        ITEMS.register(eventBus);
    }
}
