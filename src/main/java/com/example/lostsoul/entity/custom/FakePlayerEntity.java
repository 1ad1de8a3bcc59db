/*
 * Mimics a server player as a short-lived ambient creature. copyFromPlayer stores the player's
 * UUID as owner in synched data, copies values from the player and places the entity about 30
 * blocks along the player's lookVec, preferring a spot that findSafeGround accepts. On each tick
 * where m_9236_().f_46443_ is false, it drifts on a random horizontal heading and turns 45 degrees
 * with particles at random intervals. Every 20 ticks it looks for its owner within
 * DESPAWN_DISTANCE. Meeting the owner, or passing LIFESPAN ticks, calls m_146870_.
 * RandomActionGoal writes the synched flags and swing timer, and isAttacking, isMining and
 * getSwingProgress read them.
 */
package com.example.lostsoul.entity.custom;

import com.example.lostsoul.sound.ModSounds;

import java.util.EnumSet;
import java.util.List;
import java.util.Optional;
import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.HumanoidArm;
import net.minecraft.world.entity.MoverType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ambient.AmbientCreature;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

import org.jetbrains.annotations.NotNull;

public class FakePlayerEntity extends AmbientCreature {

    /**
     * Owner id, empty until copyFromPlayer sets it; while it is empty, checkNearbyPlayers returns
     * at once, so only the LIFESPAN check can end the entity.
     */
    private static final EntityDataAccessor<Optional<UUID>> DATA_OWNER_UUID =
            SynchedEntityData.m_135353_(FakePlayerEntity.class, EntityDataSerializers.f_135041_);
    /**
     * Written only by RandomActionGoal, true just while its current action is 1; read by
     * isAttacking.
     */
    private static final EntityDataAccessor<Boolean> DATA_IS_ATTACKING =
            SynchedEntityData.m_135353_(FakePlayerEntity.class, EntityDataSerializers.f_135035_);
    /**
     * Same as DATA_IS_ATTACKING but for action 2, so after a goal update the two flags are never
     * both true.
     */
    private static final EntityDataAccessor<Boolean> DATA_IS_MINING =
            SynchedEntityData.m_135353_(FakePlayerEntity.class, EntityDataSerializers.f_135035_);
    /**
     * Set to 10 when RandomActionGoal picks action 1 or 2; getSwingProgress treats 10 as the start
     * of a swing and any value at or below 0 as no swing.
     */
    private static final EntityDataAccessor<Integer> DATA_ARM_SWING_TIMER =
            SynchedEntityData.m_135353_(FakePlayerEntity.class, EntityDataSerializers.f_135028_);

    private int vanishTimer = 0;
    private static final int VANISH_DELAY = 20;
    /**
     * Makes startVanish run once: after it turns true, later calls return before the sound and
     * particles.
     */
    private boolean isVanishing = false;

    /**
     * Counts only ticks that get past the f_46443_ check in m_8119_; it is compared with LIFESPAN
     * and taken modulo CHECK_INTERVAL.
     */
    private int age = 0;
    private int animationTimer = 0;
    private boolean hasLaughed = false;
    private static final int LIFESPAN = 600;
    private static final int CHECK_INTERVAL = 20;
    private static final double DESPAWN_DISTANCE = 5.0;
    /**
     * Ticks left before a new heading is drawn; moveX and moveZ hold that heading's horizontal
     * velocity per tick.
     */
    private int moveCooldown = 0;
    private double moveX, moveZ;

    public FakePlayerEntity(EntityType<? extends AmbientCreature> type, Level level) {
        super(type, level);
    }

    /**
     * Gives the four accessors their starting values, empty owner, false, false and 0, after the
     * parent's own entries.
     */
    @Override
    protected void m_8097_() {
        super.m_8097_();
        this.f_19804_.m_135372_(DATA_OWNER_UUID, Optional.empty());
        this.f_19804_.m_135372_(DATA_IS_ATTACKING, false);
        this.f_19804_.m_135372_(DATA_IS_MINING, false);
        this.f_19804_.m_135372_(DATA_ARM_SWING_TIMER, 0);
    }

    /**
     * Starts from AmbientCreature.m_21552_() and sets Attributes.f_22276_ and f_22278_ to 1.0 and
     * f_22279_ to 0.0.
     */
    public static AttributeSupplier.Builder createAttributes() {
        return AmbientCreature.m_21552_()
                .m_22268_(Attributes.f_22276_, 1.0D)
                .m_22268_(Attributes.f_22279_, 0.0D)
                .m_22268_(Attributes.f_22278_, 1.0D);
    }

    @Override
    protected void m_8099_() {
        // The only goal registered here is LookAtPlayerGoal at priority 1 with 8.0F;
        // RandomActionGoal is not added in this method.
        this.f_21345_.m_25352_(1, new LookAtPlayerGoal(this, Player.class, 8.0F));
    }

    /**
     * This is the one place in this class that gives DATA_OWNER_UUID a value, so owner checks stay
     * inert until it runs.
     */
    public void copyFromPlayer(ServerPlayer player) {
        this.f_19804_.m_135381_(DATA_OWNER_UUID, Optional.of(player.m_20148_()));

        // Each slot's stack from the player is passed to m_8061_ only when m_41619_ is false; this
        // class's m_8061_ override ignores what it receives.
        for (EquipmentSlot slot : EquipmentSlot.values()) {
            ItemStack stack = player.m_6844_(slot);
            if (!stack.m_41619_()) {
                this.m_8061_(slot, stack.m_41777_());
            }
        }

        ItemStack mainHand = player.m_21205_();
        if (!mainHand.m_41619_()) {
            this.m_21008_(InteractionHand.MAIN_HAND, mainHand.m_41777_());
        }
        ItemStack offHand = player.m_21206_();
        if (!offHand.m_41619_()) {
            this.m_21008_(InteractionHand.OFF_HAND, offHand.m_41777_());
        }

        this.m_6593_(player.m_5446_());
        this.m_20340_(false);

        Vec3 lookVec = player.m_20154_();
        // If this returns null, the raw point player.m_20182_() plus lookVec times 30 is used
        // instead, which, unlike findSafeGround, keeps lookVec's vertical part.
        BlockPos safePos = findSafeGround(player.m_20183_(), lookVec, 30);
        if (safePos != null) {
            // 0.5 is added to the first and third safePos coordinates, and the middle one is used
            // as is.
            this.m_6034_(safePos.m_123341_() + 0.5, safePos.m_123342_(), safePos.m_123343_() + 0.5);
        } else {
            Vec3 spawnPos = player.m_20182_().m_82549_(lookVec.m_82490_(30.0));
            this.m_6034_(spawnPos.f_82479_, spawnPos.f_82480_, spawnPos.f_82481_);
        }
        this.m_146922_(player.m_146908_());
        this.m_146926_(player.m_146909_());
        this.m_21530_();
    }

    /**
     * Offsets center by direction's X and Z times distance and drops its Y; the int casts truncate
     * toward zero, so direction (0.6, y, -0.55) with distance 30 gives offsets 18 and -16.
     */
    private BlockPos findSafeGround(BlockPos center, Vec3 direction, int distance) {
        BlockPos target = center.m_7918_(
                (int)(direction.f_82479_ * distance),
                0,
                (int)(direction.f_82481_ * distance)
        );

        // The height comes from the MOTION_BLOCKING_NO_LEAVES heightmap at the target column, so
        // center's own height plays no part.
        int y = m_9236_().m_6924_(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, target.m_123341_(), target.m_123343_());
        BlockPos groundPos = new BlockPos(target.m_123341_(), y, target.m_123343_());

        // groundPos and the block above it must both satisfy m_60795_ and the block below must
        // satisfy m_280296_; any failure yields null.
        if (m_9236_().m_8055_(groundPos).m_60795_() &&
                m_9236_().m_8055_(groundPos.m_7494_()).m_60795_() &&
                m_9236_().m_8055_(groundPos.m_7495_()).m_280296_()) {
            return groundPos;
        }
        return null;
    }

    public UUID getOwnerUUID() {
        // Returns null rather than an empty Optional when no owner has been set.
        return this.f_19804_.m_135370_(DATA_OWNER_UUID).orElse(null);
    }

    @Override
    public void m_8119_() {
        super.m_8119_();

        // Movement, ageing, owner checks and removal below run only when f_46443_ is false.
        if (m_9236_().f_46443_) return;

        // A heading is drawn when the cooldown is 0, then the cooldown counts from 20 down to 0,
        // so the heading changes every 21 ticks. Speed stays 0.2 because cos and sin of one angle
        // form a unit vector; for example, angle pi/2 gives moveX 0 and moveZ 0.2.
        if (moveCooldown <= 0) {
            moveCooldown = 20;
            double angle = f_19796_.m_188500_() * Math.PI * 2.0;
            moveX = Math.cos(angle) * 0.2;
            moveZ = Math.sin(angle) * 0.2;
        } else {
            moveCooldown--;
        }

        // Keeps the current Y component of m_20184_ and replaces only X and Z before m_6478_
        // applies the result.
        m_20334_(moveX, m_20184_().f_82480_, moveZ);
        this.m_6478_(MoverType.SELF, this.m_20184_());

        // age reaches 601 on the 601st counted tick, which removes the entity and skips that
        // tick's owner check and animation.
        age++;
        if (age > LIFESPAN) {
            this.m_146870_();
            return;
        }

        // Fires at ages 20, 40 and so on up to 600, so at most 30 checks run.
        if (age % CHECK_INTERVAL == 0) {
            checkNearbyPlayers();
        }

        // animationTimer starts at 0, so the first counted tick plays an animation; after that
        // each wait is 40 plus m_188503_(60) ticks.
        if (animationTimer <= 0) {
            playRandomAnimation();
            animationTimer = 40 + f_19796_.m_188503_(60);
        } else {
            animationTimer--;
        }
    }

    private void checkNearbyPlayers() {
        UUID ownerId = this.f_19804_.m_135370_(DATA_OWNER_UUID).orElse(null);
        if (ownerId == null) return;

        // The search box is m_20191_() passed through m_82400_ with DESPAWN_DISTANCE; players
        // other than the owner are skipped.
        AABB box = this.m_20191_().m_82400_(DESPAWN_DISTANCE);
        for (Player player : m_9236_().m_45976_(Player.class, box)) {
            if (player.m_20148_().equals(ownerId)) {
                // The sound and chat message go out at most once per entity; smoke and m_146870_
                // follow any owner match, and break ends the scan.
                if (!hasLaughed) {
                    m_9236_().m_5594_(null, m_20183_(), SoundEvents.f_12052_, SoundSource.HOSTILE, 1.0f, 0.8f);
                    hasLaughed = true;
                    player.m_213846_(Component.m_237113_("§4<幻影> 呵呵呵...你找到我了？"));
                }
                playSmokeEffect();
                this.m_146870_();
                break;
            }
        }
    }

    /**
     * Particles are sent only when the level is a ServerLevel; otherwise the call does nothing.
     */
    private void playSmokeEffect() {
        if (m_9236_() instanceof ServerLevel serverLevel) {
            serverLevel.m_8767_(ParticleTypes.f_123755_,
                    m_20185_(), m_20186_() + 1.0, m_20189_(),
                    15, 0.5, 0.5, 0.5, 0.05);
        }
    }

    /**
     * Adds 45 to the value from m_146908_ on each call, so eight calls add 360; particles are sent
     * only on a ServerLevel.
     */
    private void playRandomAnimation() {
        this.m_146922_(this.m_146908_() + 45.0f);
        if (m_9236_() instanceof ServerLevel serverLevel) {
            serverLevel.m_8767_(ParticleTypes.f_123760_,
                    m_20185_(), m_20186_() + 1.0, m_20189_(),
                    10, 0.3, 0.5, 0.3, 0.1);
        }
    }

    /**
     * On the first call only, resets vanishTimer and plays ModSounds.EVIL_LAUGH with particles.
     */
    private void startVanish() {
        if (isVanishing) return;
        isVanishing = true;
        vanishTimer = 0;
        m_5496_(ModSounds.EVIL_LAUGH.get(), 1.0F, 1.0F);
        if (m_9236_() instanceof ServerLevel serverLevel) {
            serverLevel.m_8767_(ParticleTypes.f_123759_,
                    m_20185_(), m_20186_() + 1.0, m_20189_(),
                    20, 0.5, 0.5, 0.5, 0.1);
        }
    }

    /**
     * Cycles through three actions: action 0 clears both flags, and actions 1 and 2 set the
     * attacking and mining flags. m_8036_ always returns true, and m_7021_ gets only Flag.LOOK.
     */
    @SuppressWarnings("unused")
    static class RandomActionGoal extends Goal {
        private final FakePlayerEntity entity;
        private int actionTimer = 0;
        private int currentAction = 0;

        public RandomActionGoal(FakePlayerEntity entity) {
            this.entity = entity;
            this.m_7021_(EnumSet.of(Flag.LOOK));
        }

        @Override
        public boolean m_8036_() {
            return true;
        }

        @Override
        public void m_8037_() {
            // actionTimer starts at 0, so the first m_8037_ call drops it to -1 and picks an
            // action at once.
            actionTimer--;

            if (actionTimer <= 0) {
                currentAction = entity.f_19796_.m_188503_(3);
                // Each action lasts 40 plus m_188503_(40) calls.
                actionTimer = 40 + entity.f_19796_.m_188503_(40);

                entity.f_19804_.m_135381_(DATA_IS_ATTACKING, currentAction == 1);
                entity.f_19804_.m_135381_(DATA_IS_MINING, currentAction == 2);

                // The swing timer is set only for actions 1 and 2; action 0 leaves it unchanged.
                if (currentAction == 1 || currentAction == 2) {
                    entity.f_19804_.m_135381_(DATA_ARM_SWING_TIMER, 10);
                }
            }

            if (currentAction == 1) {
                // f_19859_ takes the current m_146908_ value before it changes; the new value
                // shifts by (r - 0.5) * 20 for r from m_188501_, so r = 0.75 adds 5.
                entity.f_19859_ = entity.m_146908_();
                entity.m_146922_(entity.m_146908_() + (entity.f_19796_.m_188501_() - 0.5f) * 20.0f);
            }
        }
    }

    public boolean isAttacking() { return this.f_19804_.m_135370_(DATA_IS_ATTACKING); }
    public boolean isMining() { return this.f_19804_.m_135370_(DATA_IS_MINING); }

    /**
     * Grows as the timer falls: timer 4 with partialTick 0.5 gives (10 - 4 + 0.5) / 10 = 0.65, and
     * Math.min caps the result at 1.
     */
    public float getSwingProgress(float partialTick) {
        int timer = this.f_19804_.m_135370_(DATA_ARM_SWING_TIMER);
        if (timer <= 0) return 0.0f;
        return Math.min(1.0f, (10 - timer + partialTick) / 10.0f);
    }

    /**
     * Returns an empty list.
     */
    @NotNull
    @Override
    public Iterable<ItemStack> m_6168_() { return List.of(); }

    /**
     * Returns ItemStack.f_41583_ whatever slot is asked for.
     */
    @NotNull
    @Override
    public ItemStack m_6844_(@NotNull EquipmentSlot slot) { return ItemStack.f_41583_; }

    /**
     * Discards both arguments, so no stack is kept per slot.
     */
    @Override
    public void m_8061_(@NotNull EquipmentSlot slot, @NotNull ItemStack stack) {}

    /**
     * Always HumanoidArm.RIGHT.
     */
    @NotNull
    @Override
    public HumanoidArm m_5737_() { return HumanoidArm.RIGHT; }
}
