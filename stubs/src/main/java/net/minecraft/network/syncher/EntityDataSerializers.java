// Stand-in host API (see README).
package net.minecraft.network.syncher;
import java.util.Optional;
import java.util.UUID;

/**
 * Empty markers here, so nothing is serialized.
 */
public class EntityDataSerializers {
    public static final EntityDataSerializer<Integer> f_135028_ = new EntityDataSerializer<>() {};
    public static final EntityDataSerializer<Boolean> f_135035_ = new EntityDataSerializer<>() {};
    public static final EntityDataSerializer<Optional<UUID>> f_135041_ = new EntityDataSerializer<>() {};
}
