// Stand-in host API (see README).
package net.minecraft.server.level;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.entity.LevelEntityGetter;
import net.minecraft.world.level.storage.DimensionDataStorage;

/** Also records the particles it sends. */
public class ServerLevel extends Level {
    private final MinecraftServer server;
    private final DimensionDataStorage dataStorage = new DimensionDataStorage();
    public final List<ParticleOptions> particles = new CopyOnWriteArrayList<>();

    public ServerLevel(MinecraftServer server) {
        super(false);
        this.server = server;
    }

    @Override
    public MinecraftServer m_7654_() { return server; }

    public DimensionDataStorage m_8895_() { return dataStorage; }

    public LevelEntityGetter<Entity> m_142646_() { return () -> List.copyOf(entities); }

    public <T extends ParticleOptions> int m_8767_(T type, double x, double y, double z, int count, double xDist, double yDist, double zDist, double speed) {
        particles.add(type);
        // Returns the requested count; the game returns how many players the particles were sent
        // to.
        return count;
    }
}
