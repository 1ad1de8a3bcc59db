/*
 * Animates one GB sprite and its beam on a GUI as a state machine that the caller steps with
 * tick() and draws with render(). The sprite eases from its start position and angle toward the
 * target and shows a charging animation for the last 12 ticks of the wait. It then fires: it runs
 * the optional callback, creates a Beam at its centre, and recoils away from the beam with growing
 * speed. Leaving the screen or passing the lifetime starts a 30-tick fade that ends in FINISHED,
 * and checkCollision tests a rectangle against the body and the beam.
 */
package com.example.lostsoul.client.gui;

import com.mojang.math.Axis;

import java.awt.Rectangle;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.resources.ResourceLocation;

public class GB {
    // GBの画像は6種類
    // 0:通常待機(上)
    // 1:攻撃待機チャージ開始
    // 2:攻撃待機チャージ中
    // 3:攻撃待機フル充填
    // 4:攻撃待機フル充填+射出
    // 5:攻撃待機フル充填+チャージ貯めなし射出
    
    private static final ResourceLocation[] TEXTURES = new ResourceLocation[6];
    /**
     * Speed in pixels per tick, set on the fire tick; ACCELERATION is added before each move, so
     * the recoil steps are 21 px, then 22, and so on.
     */
    private static final double INITIAL_SPEED = 20.0; // 初速
    private static final double ACCELERATION = 1.0; // 加速度
    private static final int GB_WIDTH = 32;
    private static final int GB_HEIGHT = 32;
    private static final int FADE_OUT_TICKS = 30;
    /**
     * Counted from the fire tick as time - waitTime > 200, so the fade starts on the 201st
     * shooting tick unless leaving the screen starts it sooner.
     */
    private static final int MAX_LIFE_TICKS = 200; // 発射後10秒経ったら消す
    
    private double currentSpeed = 0.0; // 現在の速度

    private enum State {
        MOVING,     // 出現中（移動しながら表れる）
        CHARGING,   // チャージ中
        SHOOTING,   // 射出中
        FADING_OUT, // フェードアウト中
        FINISHED
    }
    
    private State state = State.MOVING; // 初期状態は移動中
    /**
     * One counter shared by MOVING, CHARGING and SHOOTING and never reset, so waitTime and the
     * texture frames are both measured from construction.
     */
    private int time = 0;
    private final int waitTime;
    private int fireTime;
    
    /**
     * Gates only the recoil movement; when false the beam still follows the sprite and the fade
     * still runs.
     */
    private boolean canMove = true; // 移動可能フラグ

    // 移動関連
    private float rotation; // ラジアンではなくDegree
    private final float targetRotation;
    private final int startX;
    private final int startY;
    private final int targetX;
    private final int targetY;
    private int currentX;
    private int currentY;

    // ヒット管理用
    private int hitCooldown = 0;

    // レーザー/ビーム用
    private static class Beam {
        int x;
        int y;
        float rotation; // beam rotation (degrees)
        /**
         * Set to the fade progress on each FADING_OUT tick; render scales the 20 px draw width by
         * it, but checkCollision always uses the full width.
         */
        float scaleY = 1.0f; // 縦の幅倍率（1.0 = 通常, 0.0 = 消失）
        float alpha = 1.0f;  // 透明度
        boolean active = true;
    }
    
    /**
     * Stays null until the fire tick in CHARGING.
     */
    private Beam beam = null;
    private final Runnable onFireCallback;
    private int fadeOutTimer = 0;

    static {
        for (int i = 0; i <= 5; i++) {
            TEXTURES[i] = new ResourceLocation("lostsoul", "textures/gui/gb/" + i + ".png");
        }
    }

    public GB(int startX, int startY, int targetX, int targetY, 
              float startRot, float targetRot, 
              float waitSeconds, float fireSeconds, 
              Runnable onFire) {
        this.startX = startX;
        this.startY = startY;
        this.targetX = targetX;
        this.targetY = targetY;
        this.rotation = startRot;
        this.targetRotation = targetRot;
        // Seconds become ticks at 20 per second, truncated, so 2.0 s gives 40 and 0.33 s gives 6.
        this.waitTime = (int)(waitSeconds * 20);
        this.fireTime = (int)(fireSeconds * 20);
        this.onFireCallback = onFire;
        
        // 初期位置は開始位置から
        this.currentX = startX;
        this.currentY = startY;
    }

    // コールバックなしのコンストラクタ
    public GB(int startX, int startY, int targetX, int targetY, 
              float startRot, float targetRot, 
              float waitSeconds, float fireSeconds) {
        this(startX, startY, targetX, targetY, startRot, targetRot, waitSeconds, fireSeconds, null);
    }

    /**
     * hitCooldown counts down in every state, FINISHED included, so it also runs after the beam is
     * gone.
     */
    public void tick() {
        if (hitCooldown > 0) hitCooldown--;

        switch (state) {
            case MOVING:
                time++;
                // 目標位置へ滑らかに移動
                int dx = targetX - currentX;
                int dy = targetY - currentY;
                
                // 毎フレーム残り距離の1/8ずつ近づける
                int speedFactor = 8; // 移動速度係数
                
                // Integer division truncates toward zero, so dx = 64 moves 8 px but dx = 7 moves 0
                // px; the snap below covers what is left under 8 px.
                currentX += dx / speedFactor;
                currentY += dy / speedFactor;
                
                // 回転も同様
                float diffRot = targetRotation - rotation;
                // Rotation eases by 1/8 of the remaining difference as a float, so unlike the
                // position it is not truncated.
                rotation += diffRot / speedFactor;
                
                // ある程度近づいたらスナップ
                if (Math.abs(dx) < speedFactor && Math.abs(dy) < speedFactor) {
                    currentX = targetX;
                    currentY = targetY;
                }
                if (Math.abs(diffRot) < 0.5f) {
                    rotation = targetRotation;
                }

                // 待機時間が過ぎたらチャージ開始へ
                if (time >= waitTime - 12) { // 演出用に少し早めに
                    state = State.CHARGING;
                }
                break;

            case CHARGING:
                time++;
                // Fires on the tick that time reaches waitTime; the callback runs before the beam
                // exists.
                if (time >= waitTime) {
                    // 発射！
                    if (onFireCallback != null) {
                        onFireCallback.run();
                    }
                    // 初速をセットしてビームを生成
                    currentSpeed = INITIAL_SPEED;
                    beam = new Beam();
                    beam.x = currentX + GB_WIDTH/2; // GBの中心
                    beam.y = currentY + GB_HEIGHT/2;
                    // With rotation 0 the beam points at 90 degrees (cos 0, sin 1), that is along
                    // +y.
                    beam.rotation = rotation + 90.0f; // 上向き発射補正
                    
                    state = State.SHOOTING;
                }
                break;

            case SHOOTING:
                time++;
                
                // 加速
                if (canMove) {
                    currentSpeed += ACCELERATION;

                    // 発射方向の逆へ移動
                    float rad = (float) Math.toRadians(rotation + 90.0f + 180);

                    // GBをビームの逆へ移動
                    currentX += (int)(Math.cos(rad) * currentSpeed);
                    currentY += (int)(Math.sin(rad) * currentSpeed);
                }
                
                // ビームをGBに追従させる
                if (beam != null) {
                    beam.x = currentX + GB_WIDTH/2;
                    beam.y = currentY + GB_HEIGHT/2;
                    beam.rotation = rotation + 90.0f;
                }

                // 画面外に出たらフェードアウト
                if (isOutOfBounds()) {
                    fadeOutTimer = FADE_OUT_TICKS;
                    state = State.FADING_OUT;
                }

                // The state check makes this apply only if the bounds check above did not already
                // start the fade on this tick.
                if (time - waitTime > MAX_LIFE_TICKS && state == State.SHOOTING) {
                    fadeOutTimer = FADE_OUT_TICKS;
                    state = State.FADING_OUT;
                }

                break;
                
            case FADING_OUT:
                // 消滅演出
                if (fadeOutTimer > 0) {
                    fadeOutTimer--;

                    // ビームの消滅演出
                    if (beam != null) {
                        float progress = (float)fadeOutTimer / FADE_OUT_TICKS;
                        beam.scaleY = progress; // 縮小
                        beam.alpha = progress;  // 透明度
                        if (fadeOutTimer <= 0) {
                            beam.active = false;
                        }
                    }

                    if (canMove) {
                        // GBは移動し続ける
                        currentSpeed += ACCELERATION;
                        float rad = (float) Math.toRadians(rotation + 90.0f + 180);
                        currentX += (int)(Math.cos(rad) * currentSpeed);
                        currentY += (int)(Math.sin(rad) * currentSpeed);
                    }

                } else {
                    state = State.FINISHED;
                    if (beam != null) {
                        beam.active = false;
                    }
                }
                break;
                
            case FINISHED:
                break;
        }
    }
    
    /**
     * True only when the whole 32x32 box lies past one edge of the size read from the client. If
     * either reference is null it returns false, and only the lifetime limit can then start the
     * fade.
     */
    private boolean isOutOfBounds() {
        Minecraft mc = Minecraft.m_91087_();
        if (mc != null && mc.m_91268_() != null) {
            int screenWidth = mc.m_91268_().m_85445_();
            int screenHeight = mc.m_91268_().m_85446_();
            return currentX + GB_WIDTH < 0 || currentX > screenWidth || currentY + GB_HEIGHT < 0 || currentY > screenHeight;
        }
        return false;
    }
    
    private int getCurrentTextureIndex() {
        switch (state) {
            case MOVING:
                return 0; // 待機中（上）
            case CHARGING: {
                // 1-4 を使うようにアニメーション
                // waitTime の最後の方
                int frame = time - (waitTime - 12); // 12 ticks 程度
                if (frame < 0) frame = 0;
                int idx = frame / 3; // 3tickでコマ送り
                if (idx > 3) idx = 3;
                return 1 + idx;
            }
            case SHOOTING:
            case FADING_OUT:
                // 発射中は 4, 5 を使う
                int elapsed = time - waitTime;
                if (elapsed < 3) return 5; // 発射直後
                if (elapsed < 6) return 4; // 充填あり発射
                // その後は4と5を交互に
                return elapsed % 2 == 0 ? 5 : 4;
            default:
                return 0;
        }
    }

    /**
     * The beam is drawn first so the sprite overlaps it. The sprite is skipped once FINISHED, and
     * by then the beam is inactive.
     */
    public void render(GuiGraphics graphics) {
        // ビーム描画 (GBより背面)
        // 画面外までなので長く引く。
        if (beam != null && beam.active) {
            Minecraft mc = Minecraft.m_91087_();
            int screenWidth = mc.m_91268_().m_85445_();
            // 画面外まで届くように長めに
            int beamLength = screenWidth * 2; 
            int beamWidth = 20;
            
            // 回転矩形はPoseStackで回転させて描く
            
            float rad = (float) Math.toRadians(beam.rotation);
            int startX = beam.x;
            int startY = beam.y;
            
            // アルファ値を適用
            int alpha = (int)(beam.alpha * 255);
            // Puts the alpha in the top byte over white: alpha 1.0 gives 255 (0xFFFFFFFF) and 0.5
            // gives 127.
            int color = (alpha << 24) | 0xFFFFFF;
            
            // scaleY に基づいて描画幅を変える
            int currentWidth = (int)(beamWidth * beam.scaleY);
            
            // 座標変換して描画
            graphics.m_280168_().m_85836_();
            graphics.m_280168_().m_252880_(startX, startY, 0);
            graphics.m_280168_().m_252781_(Axis.f_252403_.m_252961_(rad));
            
            // ローカル座標で描画: X方向に length, Y方向に width
            // 原点をビーム根元にするため
            graphics.m_280509_(0, -currentWidth/2, beamLength, currentWidth/2, color);
            
            graphics.m_280168_().m_85849_();
        }

        if (state == State.FINISHED) return;

        int texIndex = getCurrentTextureIndex();
        if (texIndex >= 0 && texIndex < TEXTURES.length) {
            graphics.m_280168_().m_85836_();
            // GBの回転を適用
            graphics.m_280168_().m_252880_(currentX + GB_WIDTH/2.0f, currentY + GB_HEIGHT/2.0f, 0);
            graphics.m_280168_().m_252781_(Axis.f_252403_.m_252977_(rotation));
            graphics.m_280168_().m_252880_(-(currentX + GB_WIDTH/2.0f), -(currentY + GB_HEIGHT/2.0f), 0);

            // 画像描画
            graphics.m_280163_(TEXTURES[texIndex], currentX, currentY, 0, 0, GB_WIDTH, GB_HEIGHT, GB_WIDTH, GB_HEIGHT);
            
            graphics.m_280168_().m_85849_();
        }
    }
    
    /**
     * After a hit, checks return false until five tick() calls have cleared hitCooldown.
     */
    public boolean checkCollision(Rectangle rectRed) {
        if (hitCooldown > 0) return false;
        
        boolean collided = false;
        
        // 胴体（本体）の衝突判定は射出中のみ
        if (state == State.SHOOTING) {
             // The body is tested only while SHOOTING, as an unrotated 32x32 box.
             Rectangle rectGB = new Rectangle(currentX, currentY, GB_WIDTH, GB_HEIGHT);
             // 回転していても当たり判定はAABB近似で妥協
             if (rectRed.intersects(rectGB)) collided = true;
        }
        
        // ビーム衝突判定
        if (beam != null && beam.active) {
            // ビームが通過する領域をAABBで近似
            
            Minecraft mc = Minecraft.m_91087_();
            int screenWidth = mc.m_91268_().m_85445_();
            int beamLength = screenWidth * 2;
            int beamWidth = 20;
            
            // 始点・終点
            float rad = (float) Math.toRadians(beam.rotation);
            int centerX = beam.x;
            int centerY = beam.y;
            
            // 終点
            int endX = centerX + (int)(Math.cos(rad) * beamLength);
            int endY = centerY + (int)(Math.sin(rad) * beamLength);
            
            int minX = Math.min(centerX, endX) - beamWidth/2;
            int minY = Math.min(centerY, endY) - beamWidth/2;
            int maxX = Math.max(centerX, endX) + beamWidth/2;
            int maxY = Math.max(centerY, endY) + beamWidth/2;
            
            // ビームが斜めだとAABBでは当たりやすくなる
            
            Rectangle rectBeam = new Rectangle(minX, minY, maxX - minX, maxY - minY);
            if (rectRed.intersects(rectBeam)) {
                collided = true;
            }
        }
        
        if (collided) {
            hitCooldown = 5;
            return true;
        }
        return false;
    }
    
    public boolean isFinished() {
        return state == State.FINISHED;
    }

    public void setCanMove(boolean canMove) {
        this.canMove = canMove;
    }
}
