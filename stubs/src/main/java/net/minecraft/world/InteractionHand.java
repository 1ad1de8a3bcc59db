// Stand-in host API (see README).
package net.minecraft.world;
public enum InteractionHand { MAIN_HAND, OFF_HAND }
