package com.example.lostsoul.client.gui;

/**
 * Screen directions in the fight box. A shield facing one way blocks what travels the opposite way.
 */
public enum Direction {
    UP, DOWN, LEFT, RIGHT;

    public boolean isOpposite(Direction other) {
        return switch (this) {
            case UP -> other == DOWN;
            case DOWN -> other == UP;
            case LEFT -> other == RIGHT;
            case RIGHT -> other == LEFT;
        };
    }
}
