// Stand-in host API (see README).
package net.minecraft.core.particles;
public interface ParticleOptions {
}
