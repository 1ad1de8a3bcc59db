// Stand-in host API (see README).
package net.minecraft.world.entity.monster;
public interface Enemy {
}
