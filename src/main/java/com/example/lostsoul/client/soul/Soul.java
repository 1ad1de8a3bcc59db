/*
 * Holds one process-wide soul mode and the single red, green and blue instances. `change` calls
 * the old mode's exit hook before the new mode's enter hook. Red has no hooks. The getters return
 * the same instances whatever mode is current.
 */
package com.example.lostsoul.client.soul;

/**
 * 灵魂状态管理器。
 * <p>
 * 管理当前激活的灵魂类型（红/绿/蓝），并在切换状态时转发到对应的实现。
 * 该类被设计为一个轻量化的状态切换器。
 */
public class Soul {

    public enum Type {
        RED,
        GREEN,
        BLUE
    }

    private static Type current = Type.RED;

    private static final RedSoul red = new RedSoul();
    private static final GreenSoul green = new GreenSoul();
    private static final BlueSoul blue = new BlueSoul();

    public static void change(Type newType) {
        // Choosing the current mode again does nothing, so it does not reset the green shield or
        // the blue velocities.
        if (current == newType) return; // 状态未改变
        // 离开旧状态（RED 无需处理）
        switch (current) {
            case GREEN -> green.onExit();
            case BLUE -> blue.onExit();
        }
        current = newType;
        // 进入新状态（RED 无需处理）
        switch (current) {
            case GREEN -> green.onEnter();
            case BLUE -> blue.onEnter();
        }
    }

    public static Type getCurrent() {
        return current;
    }

    public static GreenSoul getGreen() {
        return green;
    }

    public static BlueSoul getBlue() {
        return blue;
    }
}
