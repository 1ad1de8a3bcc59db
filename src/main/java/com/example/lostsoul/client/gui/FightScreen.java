/*
 * Runs a box-dodging minigame on the client. The constructor enters the first phase. Each tick,
 * m_86600_ advances the phase clock, moves the soul for the current type, spawns GBs in RED and
 * BLUE or arrows in GREEN, and ticks them; every collision sends a DamagePlayerPacket for 2.0.
 * Held keys reach the tick through a set filled by m_7933_ and emptied by m_7920_. After 200 ticks
 * in each of the three phases, the screen calls m_7379_. m_7861_ sends ExitFightModePacket only on
 * its first run and sets exited, which stops further ticks.
 */
package com.example.lostsoul.client.gui;

import com.example.lostsoul.client.soul.BlueSoul;
import com.example.lostsoul.client.soul.Soul;
import com.example.lostsoul.network.DamagePlayerPacket;
import com.example.lostsoul.network.ExitFightModePacket;
import com.example.lostsoul.network.ModMessages;

import java.awt.Rectangle;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import org.lwjgl.glfw.GLFW;

/**
 * The fight: a box in the middle of the screen and three timed phases (RED, BLUE, GREEN). Every hit
 * sends a DamagePlayerPacket; leaving the screen by any means sends ExitFightModePacket once.
 */
public class FightScreen extends Screen {
    /**
     * Indexed by phase; enterPhase and the end-of-phase step both follow this order, and the end
     * of the last entry calls m_7379_.
     */
    private static final Soul.Type[] PHASES = {Soul.Type.RED, Soul.Type.BLUE, Soul.Type.GREEN};
    private static final int PHASE_TICKS = 200; // 10 秒/阶段
    private static final int BOX_W = 160;
    private static final int BOX_H = 120;
    private static final int SOUL_SIZE = 8;
    private static final double RED_SPEED = 2.0;
    private static final float DAMAGE = 2.0F;
    /**
     * GBs spawn when phaseTicks % 30 == 10 and phaseTicks <= 160, at ticks 10, 40, 70, 100, 130
     * and 160, which gives six per RED or BLUE phase.
     */
    private static final int GB_INTERVAL = 30;
    private static final float GB_WAIT = 1.5F; // 出现后 30 tick 发射
    /**
     * Arrows spawn at GREEN ticks 20, 40, ..., 160, eight in all, with directions cycling UP,
     * DOWN, LEFT, RIGHT.
     */
    private static final int ARROW_INTERVAL = 20;
    private static final double ARROW_SPEED = 2.0;
    /**
     * An arrow starts half a box side from the centre and loses 2.0 per tick until dist <= 16. A
     * vertical one needs 22 ticks (60 to 16), a horizontal one 32 (80 to 16). So the last arrow, a
     * RIGHT arrow spawned at 160, resolves by tick 192, before the phase ends.
     */
    private static final int SHIELD_RADIUS = 16;

    /**
     * An arrow is stored as a direction and a distance from the box centre rather than a screen
     * position, so it stays valid if the box origin changes.
     */
    private static final class Arrow {
        final Direction dir;
        double dist; // 距离中心

        Arrow(Direction dir, double dist) {
            this.dir = dir;
            this.dist = dist;
        }
    }

    /**
     * Read every tick, so movement follows held keys rather than individual press events.
     */
    private final Set<Integer> keys = new HashSet<>();
    private final List<GB> gbs = new ArrayList<>();
    private final List<Arrow> arrows = new ArrayList<>();
    private int boxX, boxY;
    private double sx, sy; // 灵魂左上角，相对于框
    /**
     * phase indexes PHASES and phaseTicks restarts at 0 each phase; gbCount and arrowCount only
     * grow, and modulo 4 they pick the next side or direction.
     */
    private int phase, phaseTicks, gbCount, arrowCount;
    /**
     * Once true, m_86600_ returns at once and m_7861_ sends nothing more.
     */
    private boolean exited = false;

    public FightScreen() {
        super(Component.m_237115_("screen.lostsoul.fight"));
        // Runs before m_7856_ sets boxX and boxY, which works because enterPhase uses only
        // box-relative coordinates.
        enterPhase(0);
    }

    @Override
    protected void m_7856_() {
        // Integer centring: on a screen 427 wide, boxX = (427 - 160) / 2 = 133.
        boxX = (f_96543_ - BOX_W) / 2;
        boxY = (f_96544_ - BOX_H) / 2;
    }

    private void enterPhase(int index) {
        phase = index;
        phaseTicks = 0;
        Soul.change(PHASES[index]);
        // Puts the soul's top-left at (160 - 8) / 2 = 76 and (120 - 8) / 2 = 56, so the soul sits
        // in the middle of the box.
        sx = (BOX_W - SOUL_SIZE) / 2.0;
        sy = (BOX_H - SOUL_SIZE) / 2.0;
        if (PHASES[index] == Soul.Type.BLUE) {
            // BlueSoul keeps its own centre point, so it is reset to the box centre (80, 60), and
            // the tick derives sx and sy from it.
            Soul.getBlue().x = BOX_W / 2.0;
            Soul.getBlue().y = BOX_H / 2.0;
        } else if (PHASES[index] == Soul.Type.GREEN) {
            // GBs still in flight are dropped on entering GREEN, where no new ones spawn.
            gbs.clear();
        }
    }

    @Override
    public void m_86600_() {
        if (exited) return;
        phaseTicks++;
        Soul.Type type = PHASES[phase];
        // +1 for D or the right arrow, -1 for A or the left arrow; holding both gives 0.
        int controlX = (held(GLFW.GLFW_KEY_D, GLFW.GLFW_KEY_RIGHT) ? 1 : 0) - (held(GLFW.GLFW_KEY_A, GLFW.GLFW_KEY_LEFT) ? 1 : 0);
        if (type == Soul.Type.RED) {
            int controlY = (held(GLFW.GLFW_KEY_S, GLFW.GLFW_KEY_DOWN) ? 1 : 0) - (held(GLFW.GLFW_KEY_W, GLFW.GLFW_KEY_UP) ? 1 : 0);
            // Clamped to [0, 152] across and [0, 112] down so the 8-pixel soul stays inside; a
            // held key moves it 2 pixels per tick.
            sx = Math.max(0, Math.min(BOX_W - SOUL_SIZE, sx + controlX * RED_SPEED));
            sy = Math.max(0, Math.min(BOX_H - SOUL_SIZE, sy + controlY * RED_SPEED));
        } else if (type == Soul.Type.BLUE) {
            BlueSoul blue = Soul.getBlue();
            // Jump is W, the up arrow or space, and only the box size is passed in with the input.
            blue.update(BOX_W, BOX_H, controlX, held(GLFW.GLFW_KEY_W, GLFW.GLFW_KEY_UP) || keys.contains(GLFW.GLFW_KEY_SPACE));
            // BlueSoul's x and y are a centre; subtracting 4 gives the top-left that collision and
            // drawing use.
            sx = blue.x - SOUL_SIZE / 2.0;
            sy = blue.y - SOUL_SIZE / 2.0;
        } else {
            // In GREEN, sx and sy never change, so the soul stays where enterPhase put it.
            tickArrows();
            if (phaseTicks % ARROW_INTERVAL == 0 && phaseTicks <= PHASE_TICKS - 40) {
                Direction dir = Direction.values()[arrowCount++ % 4];
                boolean vertical = dir == Direction.UP || dir == Direction.DOWN;
                arrows.add(new Arrow(dir, vertical ? BOX_H / 2.0 : BOX_W / 2.0));
            }
        }

        if (type != Soul.Type.GREEN && phaseTicks % GB_INTERVAL == 10 && phaseTicks <= PHASE_TICKS - 40) spawnGb();
        // The soul rectangle is computed once per tick after movement, truncated to whole pixels,
        // and checked against every GB.
        Rectangle soul = new Rectangle(boxX + (int) sx, boxY + (int) sy, SOUL_SIZE, SOUL_SIZE);
        for (Iterator<GB> it = gbs.iterator(); it.hasNext(); ) {
            GB gb = it.next();
            gb.tick();
            // Every tick of overlap is a separate hit, so one GB can send several damage packets.
            if (gb.checkCollision(soul)) hit();
            // Removal goes through the iterator so the list can shrink while it is being walked.
            if (gb.isFinished()) it.remove();
        }

        if (phaseTicks >= PHASE_TICKS) {
            if (phase + 1 < PHASES.length) enterPhase(phase + 1);
            else m_7379_();
        }
    }

    /**
     * Moves each arrow 2.0 closer; once it is within SHIELD_RADIUS it is removed and either
     * blocked by the green soul or counted as a hit.
     */
    private void tickArrows() {
        Soul.getGreen().update();
        for (Iterator<Arrow> it = arrows.iterator(); it.hasNext(); ) {
            Arrow a = it.next();
            a.dist -= ARROW_SPEED;
            if (a.dist > SHIELD_RADIUS) continue;
            it.remove();
            if (Soul.getGreen().canBlock(a.dir)) Soul.getGreen().onBlock();
            else hit();
        }
    }

    /** Sides cycle top, right, bottom, left; each GB lines up with the soul and aims straight at it. */
    private void spawnGb() {
        // The soul's centre in screen pixels, the point the rotation aims at.
        int scx = boxX + (int) sx + SOUL_SIZE / 2, scy = boxY + (int) sy + SOUL_SIZE / 2;
        int tx, ty, startX, startY;
        switch (gbCount++ % 4) {
            case 0 -> { tx = scx - 16; ty = boxY - 48; startX = tx; startY = -32; }
            case 1 -> { tx = boxX + BOX_W + 16; ty = scy - 16; startX = f_96543_; startY = ty; }
            case 2 -> { tx = scx - 16; ty = boxY + BOX_H + 16; startX = tx; startY = f_96544_; }
            default -> { tx = boxX - 48; ty = scy - 16; startX = -32; startY = ty; }
        }
        // Angle from (tx+16, ty+16) to the soul centre, minus 90. Top side: the soul is straight
        // below, atan2(positive, 0) = 90, so rot = 0. Left side: atan2(0, positive) = 0, so rot =
        // -90.
        float rot = (float) Math.toDegrees(Math.atan2(scy - (ty + 16), scx - (tx + 16))) - 90;
        // atan2 returns (-180, 180], so rot falls in (-270, 90]; adding 360 below -180 folds it
        // into [-180, 180).
        if (rot < -180) rot += 360;
        gbs.add(new GB(startX, startY, tx, ty, rot, rot, GB_WAIT, 1.0F));
    }

    private void hit() {
        // The server applies the damage; this screen only reports the hit.
        ModMessages.INSTANCE.sendToServer(new DamagePlayerPacket(DAMAGE));
    }

    /**
     * True if either of two alternative codes is held, such as D and the right arrow.
     */
    private boolean held(int a, int b) {
        return keys.contains(a) || keys.contains(b);
    }

    @Override
    public void m_88315_(GuiGraphics g, int mouseX, int mouseY, float partialTick) {
        this.m_280273_(g);
        // A white rectangle 2 pixels larger on every side, then the black box on top of it, leaves
        // a 2-pixel border.
        g.m_280509_(boxX - 2, boxY - 2, boxX + BOX_W + 2, boxY + BOX_H + 2, 0xFFFFFFFF);
        g.m_280509_(boxX, boxY, boxX + BOX_W, boxY + BOX_H, 0xFF000000);
        // GBs and arrows are drawn first so the soul is drawn over them.
        for (GB gb : gbs) gb.render(g);

        int cx = boxX + BOX_W / 2, cy = boxY + BOX_H / 2;
        for (Arrow a : arrows) {
            boolean vertical = a.dir == Direction.UP || a.dir == Direction.DOWN;
            // Arrows start on the side opposite their direction: a RIGHT arrow is drawn dist
            // pixels left of centre, a DOWN arrow dist pixels above, so each travels toward the
            // centre.
            int ax = cx - (a.dir == Direction.RIGHT ? 1 : a.dir == Direction.LEFT ? -1 : 0) * (int) a.dist;
            int ay = cy - (a.dir == Direction.DOWN ? 1 : a.dir == Direction.UP ? -1 : 0) * (int) a.dist;
            // Half-sizes: a 2×8 bar for vertical travel and an 8×2 bar for horizontal travel.
            int hw = vertical ? 1 : 4, hh = vertical ? 4 : 1;
            g.m_280509_(ax - hw, ay - hh, ax + hw, ay + hh, 0xFFFFFFFF);
        }

        // Colour follows the shared Soul.getCurrent(), not PHASES[phase].
        Soul.Type type = Soul.getCurrent();
        if (type == Soul.Type.GREEN) Soul.getGreen().render(g, cx, cy);
        int color = switch (type) {
            case RED -> 0xFFFF0000;
            case BLUE -> 0xFF0000FF;
            case GREEN -> 0xFF00FF00;
        };
        int x = boxX + (int) sx, y = boxY + (int) sy;
        g.m_280509_(x, y, x + SOUL_SIZE, y + SOUL_SIZE, color);
        super.m_88315_(g, mouseX, mouseY, partialTick);
    }

    @Override
    public boolean m_7933_(int keyCode, int scanCode, int modifiers) {
        // super is not called, and true is returned for every key.
        keys.add(keyCode);
        // The shield turns on the press event itself and only in GREEN; the other phases read the
        // keys set instead.
        if (PHASES[phase] == Soul.Type.GREEN) Soul.getGreen().rotateShield(keyCode);
        return true;
    }

    @Override
    public boolean m_7920_(int keyCode, int scanCode, int modifiers) {
        keys.remove(keyCode);
        return true;
    }

    @Override
    public boolean m_7043_() {
        return false;
    }

    @Override
    public boolean m_6913_() {
        return false;
    }

    @Override
    public void m_7861_() {
        if (exited) return;
        exited = true;
        ModMessages.INSTANCE.sendToServer(new ExitFightModePacket());
        // Leaves the shared Soul type at RED whichever phase the fight ended in.
        Soul.change(Soul.Type.RED);
    }
}
