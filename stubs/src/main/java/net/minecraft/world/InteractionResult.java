// Stand-in host API (see README).
package net.minecraft.world;
public enum InteractionResult { SUCCESS, CONSUME, PASS, FAIL }
