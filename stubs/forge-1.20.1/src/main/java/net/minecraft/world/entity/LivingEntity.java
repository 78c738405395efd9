// Stand-in for Minecraft 1.20.1 net.minecraft.world.entity.LivingEntity (plain, not the game): no attributes or armour,
// max health is 20.
package net.minecraft.world.entity;

import java.util.*;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.*;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingHurtEvent;

public abstract class LivingEntity extends Entity {
    private final Map<MobEffect, MobEffectInstance> activeEffects = new LinkedHashMap<>();
    private final Map<EquipmentSlot, ItemStack> equipment = new EnumMap<>(EquipmentSlot.class);
    private float health = 20.0F, lastHurt;
    private int deathTime;
    protected ItemStack f_20935_ = ItemStack.f_41583_;
    protected int f_20936_;
    private InteractionHand usedHand = InteractionHand.MAIN_HAND;

    protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) { super(type, level); }

    public float m_21223_() { return health; }
    public float m_21233_() { return 20.0F; }
    public void m_21153_(float health) { this.health = Math.max(0, Math.min(health, m_21233_())); }
    public boolean m_21224_() { return health <= 0; }

    @Override
    public boolean m_6084_() { return super.m_6084_() && !m_21224_(); }

    /**
     * Forge's attack event is not posted first here, while in Minecraft with Forge cancelling that
     * event stops the hurt.
     */
    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        if (m_9236_().f_46443_ || m_21224_()) return false;
        if (f_19802_ > 10) {
            if (amount <= lastHurt) return false;
            m_6475_(source, amount - lastHurt);
        } else {
            f_19802_ = 20;
            m_6475_(source, amount);
        }
        lastHurt = amount;
        return true;
    }

    /**
     * Only the hurt event runs here. Forge's later damage event, which Minecraft posts after
     * armour and absorption, is never posted.
     */
    protected void m_6475_(DamageSource source, float amount) {
        LivingHurtEvent event = new LivingHurtEvent(this, source, amount);
        if (MinecraftForge.EVENT_BUS.post(event) || event.getAmount() <= 0) return;
        m_21153_(health - event.getAmount());
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        if (m_6117_()) {
            if (m_21120_(usedHand).m_41720_() != f_20935_.m_41720_()) m_21253_();
            else {
                f_20935_ = m_21120_(usedHand);
                if (--f_20936_ == 0 && !m_9236_().f_46443_) m_8095_();
            }
        }
    }

    @Override
    public void m_6075_() {
        super.m_6075_();
        if (f_19802_ > 0) f_19802_--;
        if (m_21224_() && !(this instanceof Player) && ++deathTime >= 20) m_146870_();
        for (MobEffectInstance e : new ArrayList<>(activeEffects.values()))
            if (activeEffects.get(e.m_19544_()) == e && !e.m_19552_(this) && !m_9236_().f_46443_) activeEffects.remove(e.m_19544_());
    }

    /** stopRiding: the rider is set down where the vehicle says. */
    @Override
    public void m_8127_() {
        Entity vehicle = m_20202_();
        super.m_8127_();
        if (vehicle != null && !m_9236_().f_46443_) {
            Vec3 to = vehicle.m_7688_(this);
            m_6034_(to.f_82479_, to.f_82480_, to.f_82481_);
        }
    }

    /**
     * No applicability check or Forge effect event runs here, while in Minecraft an entity that
     * cannot take the effect rejects it.
     */
    public boolean m_7292_(MobEffectInstance effect) {
        MobEffectInstance old = activeEffects.get(effect.m_19544_());
        if (old != null) return old.m_19558_(effect);
        activeEffects.put(effect.m_19544_(), effect);
        return true;
    }

    /**
     * Forge's remove event is not posted, so a removal cannot be cancelled as it can in Minecraft
     * with Forge.
     */
    public boolean m_21195_(MobEffect effect) { return activeEffects.remove(effect) != null; }
    public boolean m_21023_(MobEffect effect) { return activeEffects.containsKey(effect); }
    public MobEffectInstance m_21124_(MobEffect effect) { return activeEffects.get(effect); }
    public Collection<MobEffectInstance> m_21220_() { return activeEffects.values(); }

    public ItemStack m_6844_(EquipmentSlot slot) { return equipment.getOrDefault(slot, ItemStack.f_41583_); }
    public void m_8061_(EquipmentSlot slot, ItemStack stack) { equipment.put(slot, stack); }
    private static EquipmentSlot slot(InteractionHand hand) { return hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND; }
    public ItemStack m_21120_(InteractionHand hand) { return m_6844_(slot(hand)); }
    public void m_21008_(InteractionHand hand, ItemStack stack) { m_8061_(slot(hand), stack); }
    public ItemStack m_21205_() { return m_6844_(EquipmentSlot.MAINHAND); }
    public ItemStack m_21206_() { return m_6844_(EquipmentSlot.OFFHAND); }

    /** The break animation is the client's; the level records it. */
    public void m_21166_(EquipmentSlot slot) { m_9236_().recorded.add("entityEvent break " + slot); }
    public void m_21190_(InteractionHand hand) { m_21166_(slot(hand)); }

    /**
     * Forge's use-start event is not posted, so nothing can change the use time or cancel the use,
     * as Minecraft with Forge allows.
     */
    public void m_6672_(InteractionHand hand) {
        ItemStack stack = m_21120_(hand);
        if (stack.m_41619_() || m_6117_() || stack.m_41779_() <= 0) return;
        f_20935_ = stack;
        f_20936_ = stack.m_41779_();
        usedHand = hand;
    }

    public boolean m_6117_() { return !f_20935_.m_41619_(); }

    public void m_21253_() {
        f_20935_ = ItemStack.f_41583_;
        f_20936_ = 0;
    }

    /** completeUsingItem (public here so a run can finish a use at once). */
    public void m_8095_() {
        if (!m_6117_()) return;
        ItemStack result = f_20935_.m_41671_(m_9236_(), this);
        if (result != f_20935_) m_21008_(usedHand, result);
        m_21253_();
    }

    public ItemStack m_5584_(Level level, ItemStack stack) {
        if (stack.getFoodProperties(this) == null) return stack;
        level.m_5594_(null, m_20183_(), stack.m_41720_().m_6023_(), SoundSource.NEUTRAL, 1.0F, 1.0F);
        if (!(this instanceof Player p) || !p.m_150110_().f_35937_) stack.m_41774_(1);
        level.m_142346_(this, GameEvent.f_157806_, m_20183_());
        return stack;
    }
}
