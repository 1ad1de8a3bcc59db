// Stand-in host API (see README).
package net.minecraft.commands;
import java.util.function.Supplier;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;

public class CommandSourceStack {
    private final Entity entity;
    private final int permissionLevel;

    public CommandSourceStack(Entity entity, int permissionLevel) {
        this.entity = entity;
        this.permissionLevel = permissionLevel;
    }

    public CommandSourceStack m_81325_(int level) { return new CommandSourceStack(entity, level); }
    public boolean m_6761_(int level) { return permissionLevel >= level; }
    public Entity m_81373_() { return entity; }

    /**
     * broadcastToAdmins is ignored; the game also tells other operators when it is set.
     */
    public void m_288197_(Supplier<Component> message, boolean broadcastToAdmins) {
        if (entity != null) entity.m_213846_(message.get());
    }

    public void m_81352_(Component message) {
        if (entity != null) entity.m_213846_(Component.m_237113_("§c").m_7220_(message));
    }
}
