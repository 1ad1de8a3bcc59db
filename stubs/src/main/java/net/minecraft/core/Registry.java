// Stand-in host API (see README).
package net.minecraft.core;
public interface Registry<T> {
}
