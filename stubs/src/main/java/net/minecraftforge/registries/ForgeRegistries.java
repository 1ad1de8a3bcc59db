// Stand-in host API (see README).
package net.minecraftforge.registries;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;

public class ForgeRegistries {
    /**
     * These start empty, without the vanilla entries the game's registries hold.
     */
    public static final IForgeRegistry<Block> BLOCKS = ForgeRegistry.of("block");
    public static final IForgeRegistry<Item> ITEMS = ForgeRegistry.of("item");
    public static final IForgeRegistry<EntityType<?>> ENTITY_TYPES = ForgeRegistry.of("entity_type");
    public static final IForgeRegistry<SoundEvent> SOUND_EVENTS = ForgeRegistry.of("sound_event");
}
