package com.example.lostsoul.client.soul;

/**
 * 2D 平台跳跃逻辑类：处理蓝色灵魂的模拟物理。
 * <p>
 * 模拟跳跃和重力，并进行简单的边界限制。角色大小为 8x8 像素。
 */
public class BlueSoul {
    public double x, y;
    public double vx, vy;
    public boolean onGround;

    // 物理常量
    private static final double MOVE_SPEED = 3.0; // 每 tick 的水平像素速度
    private static final double GRAVITY = 0.3; // 重力加速度 每 tick²
    private static final double BASE_JUMP = -2.0; // 起跳速度（负数向上）
    private static final double MAX_JUMP = -5.0; // 最大跳跃速度
    private static final double JUMP_ACC = -0.4; // 长按时的额外加速度
    private static final int MAX_RISE_TICKS = 15; // 持续长按时的上升 ticks

    private boolean rising = false; // 是否处于上升的长按阶段
    private int riseTicks = 0;
    private int groundedTicks = 0; // 着地延时计数，便于缓冲快速再跳

    /**
     * 当该 Soul 进入激活状态时调用（由 Soul.change 内部调用）
     * 重置速度与着地状态。
     */
    public void onEnter() {
        this.vy = 0;
        this.vx = 0;
        this.onGround = false;
        this.groundedTicks = 0;
    }

    /**
     * 当该 Soul 离开激活状态时调用。
     */
    public void onExit() {
        // 目前无需执行任何操作
    }

    /**
     * 重置速度与着地状态。
     */
    public void reset() {
        this.vy = 0;
        this.vx = 0;
        this.onGround = false;
        this.groundedTicks = 0;
    }

    /**
     * 更新物理状态。
     *
     * @param width         GUI 宽度
     * @param groundY       地面的 Y 坐标（屏幕坐标）
     * @param controlX      -1 左，0 无，1 右
     * @param jumpHeld      如果跳跃键被按住则为 true
     */
    public void update(int width, int groundY, int controlX, boolean jumpHeld) {
        // 水平运动
        this.vx = controlX * MOVE_SPEED;

        // 应用基础重力
        this.vy += GRAVITY;

        // 跳跃处理
        if (jumpHeld && (onGround || groundedTicks > 0)) {
            // 开始跳跃
            this.vy = BASE_JUMP;
            this.onGround = false;
            this.groundedTicks = 0;
            this.riseTicks = 0;
            this.rising = true;
        }

        // 长按跳跃时的较小加速度，直到达到 MAX_JUMP 或 MAX_RISE_TICKS
        if (!onGround && jumpHeld && rising && vy > MAX_JUMP) {
            this.vy += JUMP_ACC;
        }

        // 应用运动
        x += vx;
        y += vy;

        // 地面碰撞（角色半径为 4）
        double half = 4; // 角色矩形是 8x8
        if (y + half >= groundY) {
            y = groundY - half;
            vy = 0;
            onGround = true;
            groundedTicks = 20; // 离地后仍允许起跳的缓冲时间
            rising = false;
            riseTicks = 0;
        } else {
            onGround = false;
            if (groundedTicks > 0) groundedTicks--;

            // 长按上升逻辑
            if (rising) {
                riseTicks++;
                if (riseTicks >= MAX_RISE_TICKS) {
                    rising = false;
                    if (vy < 0) vy = 0; // 快速应用重力
                }
            }
        }

        // 界限
        if (x - half < 0) x = half;
        if (x + half > width) x = width - half;
        if (y - half < 0) {
            y = half;
            if (vy < 0) vy = 0;
        }
    }
}
