// Stand-in host API (see README).
package net.minecraft.client.sounds;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import net.minecraft.client.resources.sounds.SoundInstance;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.resources.Resource;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraftforge.fml.loading.Launcher;

/** Plays only events that the namespace's sounds.json defines with an existing .ogg; nothing is heard. */
public class SoundManager {
    private final ResourceManager resources;
    public final List<SoundInstance> playing = new CopyOnWriteArrayList<>();

    public SoundManager(ResourceManager resources) { this.resources = resources; }

    public void m_120367_(SoundInstance sound) {
        ResourceLocation id = sound.m_7904_();
        if (!known(id)) {
            Launcher.notice("[sound] unknown sound event " + id);
            return;
        }
        playing.add(sound);
        Launcher.notice("[sound] play " + id);
    }

    public void m_120399_(SoundInstance sound) {
        if (playing.remove(sound)) Launcher.notice("[sound] stop " + sound.m_7904_());
    }



    private boolean known(ResourceLocation id) {
        // Read again on every play; the game loads sound events once per resource reload.
        Resource json = resources.m_213713_(new ResourceLocation(id.namespace(), "sounds.json")).orElse(null);
        if (json == null) return false;
        try (var reader = new InputStreamReader(json.m_215507_(), StandardCharsets.UTF_8)) {
            JsonObject event = JsonParser.parseReader(reader).getAsJsonObject().getAsJsonObject(id.path());
            if (event == null) return false;
            for (var s : event.getAsJsonArray("sounds")) {
                ResourceLocation file = ResourceLocation.parse(s.isJsonObject() ? s.getAsJsonObject().get("name").getAsString() : s.getAsString());
                // One missing file rejects the event here; the game drops just that file and plays
                // the rest.
                if (resources.m_213713_(new ResourceLocation(file.namespace(), "sounds/" + file.path() + ".ogg")).isEmpty()) return false;
            }
            return true;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
