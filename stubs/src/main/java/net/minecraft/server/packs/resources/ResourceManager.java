// Stand-in host API (see README).
package net.minecraft.server.packs.resources;
import java.net.URL;
import java.util.Optional;
import net.minecraft.resources.ResourceLocation;

/** Assets come from the classpath, under assets/namespace/path. */
public class ResourceManager {
    public Optional<Resource> m_213713_(ResourceLocation id) {
        URL url = ResourceManager.class.getResource("/assets/" + id.namespace() + "/" + id.path());
        return Optional.ofNullable(url).map(Resource::new);
    }
}
