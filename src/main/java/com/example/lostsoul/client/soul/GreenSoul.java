/*
 * Drives the shield used in the green soul mode: a key press picks one of four target directions,
 * `update` turns the drawn angle toward that target in steps of up to 45 degrees and counts down
 * the hit flash, and `render` draws a round backdrop with the shield rotated to the current angle.
 * Nothing moves or draws while `active` is false, which is set only by `onEnter`. Block checks
 * read the target direction, not the animated angle, so `canBlock` answers for the new facing as
 * soon as `rotateShield` runs. `onBlock` starts a 10-update flash that `update` counts down and
 * `render` reads to choose the hit texture.
 */
package com.example.lostsoul.client.soul;

import com.example.lostsoul.client.gui.Direction;
import com.mojang.math.Axis;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.resources.ResourceLocation;
import org.lwjgl.glfw.GLFW;

/**
 * 绿色灵魂（Green Soul）盾牌防御逻辑实现。
 * 管理盾牌的旋转状态、受击动画以及防御判定。
 */
public class GreenSoul {
    private static final ResourceLocation ROUND = new ResourceLocation("lostsoul", "textures/gui/arena_cover2.png");
    private static final ResourceLocation SHIELD_NORMAL = new ResourceLocation("lostsoul", "textures/gui/shield.png");
    private static final ResourceLocation SHIELD_HIT = new ResourceLocation("lostsoul", "textures/gui/shield_1.png");

    private boolean active = false;
    private Direction targetDirection = Direction.UP;
    private float currentAngle = 0f;
    /**
     * Counts the updates left in the hit flash. While it is above zero the hit texture is shown.
     */
    private int hitTicks = 0;

    private static final float ROTATION_SPEED = 45f; // 每次更新的旋转速度（度）

    /**
     * 当角色进入绿色灵魂模式时调用。
     * 重置盾牌方向为初始位置。
     */
    public void onEnter() {
        active = true;
        targetDirection = Direction.UP;
        currentAngle = 0f;
        hitTicks = 0;
    }

    /**
     * 当角色离开绿色灵魂模式时调用。
     */
    public void onExit() {
        active = false;
    }

    /**
     * 检查是否处于激活状态。
     *
     * @return 如果当前模式是绿色灵魂则返回 true。
     */
    public boolean isActive() {
        return active;
    }

    /**
     * 根据按键改变盾牌的目标方向。
     * WASD 分别对应上、左、下、右。
     *
     * @param keyCode 按下的键码（GLFW key code）。
     */
    public void rotateShield(int keyCode) {
        // Other keys fall through the switch and leave the target unchanged.
        switch (keyCode) {
            case GLFW.GLFW_KEY_W -> targetDirection = Direction.UP;
            case GLFW.GLFW_KEY_A -> targetDirection = Direction.LEFT;
            case GLFW.GLFW_KEY_S -> targetDirection = Direction.DOWN;
            case GLFW.GLFW_KEY_D -> targetDirection = Direction.RIGHT;
        }
    }

    /**
     * 每次更新调用的逻辑。
     * 平滑插值旋转角度，并处理受击动画计时。
     */
    public void update() {
        if (!active) return;

        // ---- smooth rotation towards targetDirection ----
        float target = switch (targetDirection) {
            case UP -> 0f;
            case DOWN -> 180f;
            case LEFT -> -90f;
            case RIGHT -> 90f;
        };

        // The difference is wrapped into -180..180 so the shield takes the shorter way round. For
        // example, with the current angle at 315 and the target LEFT (-90), delta is -405, which
        // wraps to -45. One step then brings the angle to 270.
        float delta = target - currentAngle;
        if (delta > 180f) delta -= 360f;
        if (delta < -180f) delta += 360f;

        // Each update moves at most 45 degrees toward the target and lands on it exactly. From 0
        // to RIGHT it goes 45, then 90. A delta of 0 gives signum 0, so the angle stays put.
        float step = Math.min(ROTATION_SPEED, Math.abs(delta)) * Math.signum(delta);
        currentAngle += step;
        // Keeps the angle in 0..360. A step from 0 to -45 is stored as 315.
        currentAngle = (currentAngle + 360) % 360;

        // ---- decay hit animation timer ----
        if (hitTicks > 0) hitTicks--;
    }

    // ---------------- block detection ----------------
    /**
     * 判断能否格挡来自特定方向的攻击。
     *
     * @param arrowDir 攻击的方向。
     * @return 如果盾牌当前方向与攻击方向相对（即格挡成功）则返回 true。
     */
    public boolean canBlock(Direction arrowDir) {
        // Uses `targetDirection` rather than `currentAngle`, so a block succeeds even while the
        // shield is still turning.
        return targetDirection.isOpposite(arrowDir);
    }

    /**
     * 当成功格挡时调用，触发盾牌受击动画。
     */
    public void onBlock() {
        // `update` lowers this by one per call, so the hit texture shows for 10 updates.
        hitTicks = 10; // 动画持续的更新次数
    }

    /**
     * 渲染绿色灵魂（圆形底板和旋转盾牌）。
     *
     * @param gfx 渲染上下文。
     * @param cx  中心 X 坐标。
     * @param cy  中心 Y 坐标。
     */
    public void render(GuiGraphics gfx, int cx, int cy) {
        if (!active) return;

        // draw filled circle background (32×32)
        gfx.m_280163_(ROUND, cx - 16, cy - 16, 0.0F, 0.0F, 32, 32, 32, 32);

        // choose texture frame
        ResourceLocation tex = hitTicks > 0 ? SHIELD_HIT : SHIELD_NORMAL;

        // The transform is saved here and restored at the end, so the move to the center and the
        // rotation apply only to the shield sprite. The sprite is then drawn at -16,-16 so it
        // spins about (cx, cy).
        gfx.m_280168_().m_85836_();
        gfx.m_280168_().m_252880_(cx, cy, 0.0F);
        gfx.m_280168_().m_252781_(Axis.f_252403_.m_252977_(currentAngle));

        // draw shield sprite (32×32)
        gfx.m_280163_(tex, -16, -16, 0.0F, 0.0F, 32, 32, 32, 32);

        gfx.m_280168_().m_85849_();
    }
}
